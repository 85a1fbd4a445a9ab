package zc.magnifying.glass.with.light

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.mankirat.approck.lib.Utils
import com.mankirat.approck.lib.admob.AdMobUtil
import com.mankirat.approck.lib.iap.InAppManager
import org.robolectric.Shadows.shadowOf
import zc.magnifying.glass.with.light.activity.BaseActivity
import zc.magnifying.glass.with.light.activity.StartActivity

/** Clears the process-wide state that one test's activities leave for the next. */
fun resetAppState() {
    StartActivity.isSplashEnd = false
    BaseActivity.inAppManager = null
    BaseActivity.inAppSubs = null
    Utils.alertDialog = null
    Utils.purchaseCallback = null
    Utils.buySubscription = null
    Utils.firebaseEventCallback = null
    AdMobUtil.adMobIds.interstitialId = ""
    InAppManager.products.clear()
}

/** Runs the main looper until [done] holds, for work that the app hands to other threads. */
fun idleUntil(timeoutMillis: Long = 10_000, done: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + timeoutMillis
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return true
        Thread.sleep(50)
    }
    return false
}

/** The next screen [activity] starts, waiting for it up to the timeout. */
fun nextStarted(activity: Activity, timeoutMillis: Long = 10_000): Intent? {
    var next: Intent? = null
    idleUntil(timeoutMillis) {
        next = shadowOf(activity).nextStartedActivity
        next != null
    }
    return next
}
