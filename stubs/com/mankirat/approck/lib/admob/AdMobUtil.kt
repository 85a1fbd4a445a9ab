// Stand-in for the maker's approck library (com.mankirat.approck.lib.admob.AdMobUtil): keeps the
// ad unit ids and ad settings; there is no ad service here, so no banner or interstitial is shown.
package com.mankirat.approck.lib.admob

import android.app.Activity
import android.widget.FrameLayout
import com.google.android.gms.ads.AdSize

object AdMobUtil {
    class AdMobIds {
        var interstitialId: String = ""
        var interstitialIdSplash: String = ""
        var bannerId: String = ""
        var nativeId: String = ""
    }

    val adMobIds = AdMobIds()

    var buttonClickCount: Int = 0
        private set
    var screenOpenCount: Int = 0
        private set
    var otherCount: Int = 0
        private set
    var color: Int = 0
        private set
    var flag: Boolean = false
        private set

    /** Keeps the settings; the meaning of [otherCount] and [flag] is not known from the app. */
    fun setUp(
        activity: Activity,
        buttonClickCount: Int,
        screenOpenCount: Int,
        otherCount: Int,
        color: Int,
        flag: Boolean
    ) {
        this.buttonClickCount = buttonClickCount
        this.screenOpenCount = screenOpenCount
        this.otherCount = otherCount
        this.color = color
        this.flag = flag
    }

    /** No ad service: the container is left empty. */
    fun loadBanner(container: FrameLayout, size: AdSize) {
        container.removeAllViews()
    }

    /** No interstitial to show: goes straight on. */
    fun showInterstitial(activity: Activity, callback: () -> Unit) {
        callback()
    }
}
