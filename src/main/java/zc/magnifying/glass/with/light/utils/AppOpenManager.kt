/*
 * Loads and shows AdMob app-open ads in two slots. The splash slot is loaded and shown explicitly
 * during startup. The regular slot is shown automatically when the whole process returns to the
 * foreground. Building an instance registers it for activity callbacks, which track the activity
 * an ad is shown over, and for process lifecycle events, which trigger the foreground show;
 * removeObserver undoes both. Both cached ads live in the companion and are shared by every
 * instance, while the load-in-progress flags belong to each instance. Every load and show path
 * stops early, or reports no ad, when the stored premium flag is set.
 */
package zc.magnifying.glass.with.light.utils

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.mankirat.approck.lib.AdType
import com.mankirat.approck.lib.Utils

class AppOpenManager(
    private val id: String,
    private val application: Application,
    private val intent: Intent? = null
) :
    Application.ActivityLifecycleCallbacks, LifecycleEventObserver {
    /**
     * Activity an ad is shown over. It is set on start and resume and cleared when any activity is
     * destroyed, even one that isn't the tracked one, so it stays null until the next activity
     * starts.
     */
    private var currentActivity: Activity? = null
    /**
     * Per-instance guards for the two slots. A second load call for the same slot is ignored while
     * a request is in flight, and both load callbacks reset the guard.
     */
    private var isAppOpenLoading: Boolean = false
    private var isAppOpenLoadingSplash: Boolean = false


    init {
        application.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

    }


    /**
     * Also clears the shared regular ad, so an ad loaded by another instance is dropped too. After
     * this, process start events no longer show ads through this instance.
     */
    fun removeObserver() {
        currentActivity = null
        appOpenAds = null
        application.unregisterActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.removeObserver(this)
    }

    private fun log(msg: String, th: Throwable? = null) = Log.e("AppOpenManager", msg, th)


    companion object {
        // Shared across instances, so a splash ad cached by one manager can be shown by another.
        // Each slot is set back to null once its ad is dismissed or fails to show, so the next
        // show needs a fresh load.
        private var appOpenAds: AppOpenAd? = null
        private var appOpenAdsSplash: AppOpenAd? = null
        private var appOpenAd: AppOpenAd? = null
        // Stops showAppOpenInterstitial from starting a second show before the SDK reports the
        // first one as shown, failed or dismissed.
        private var isShowingAd: Boolean = false
        private var isLoading: Boolean = false
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity

    }

    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {
        currentActivity = null
    }

    /**
     * Every call site passes false, so a missing key means ads are allowed.
     */
    private val isPremium: (Context, Boolean) -> Boolean = { context, defaultValue ->
        context.getSharedPreferences("iap_app_rock", Context.MODE_PRIVATE)
            .getBoolean("is_premium", defaultValue)
    }


    /**
     * These are process-wide events, so ON_START fires when the app as a whole comes to the
     * foreground, not on each activity switch. The top-level adShow switch only gates this
     * automatic show, not the splash path or explicit loads.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_START && currentActivity != null && appOpenAds != null && isAdShow()) {
            showAppOpenInterstitial(currentActivity!!)
        }
    }


    /**
     * Calls back once on each path. It calls back at once when premium, after the load result when
     * this call starts a request, and at once when a splash ad is already cached or a request is
     * already in flight. In that last case the caller goes on before the earlier request finishes.
     * A failed load still calls back and leaves the slot null.
     */
    fun loadAppOpenSplash(context: Context, callback: (() -> Unit)? = null) {
        if (isPremium(context, false)) {
            callback?.invoke()
            return
        }
        if (appOpenAdsSplash == null && !isAppOpenLoadingSplash) {
            log("loadAppOpenSplash : instance = $appOpenAdsSplash : isLoading = $isAppOpenLoadingSplash")
            isAppOpenLoadingSplash = true
            AppOpenAd.load(
                context,
                id,
                AdRequest.Builder().build(),
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                object : AppOpenAd.AppOpenAdLoadCallback() {
                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        super.onAdFailedToLoad(loadAdError)
                        log("loadAppOpenSplash : onAdFailedToLoad : loadAdError = $loadAdError")
                        Utils.loadError(AdType.APP_OPEN, loadAdError.code, loadAdError.message)
                        appOpenAdsSplash = null
                        isAppOpenLoadingSplash = false
                        callback?.invoke()
                    }

                    override fun onAdLoaded(ad: AppOpenAd) {
                        super.onAdLoaded(ad)
                        log("appOpenAd : onAdLoaded -> AdClass: ${ad.responseInfo.mediationAdapterClassName}")
                        Utils.loadSuccess(AdType.APP_OPEN)
                        appOpenAdsSplash = ad
                        isAppOpenLoadingSplash = false
                        callback?.invoke()
                    }
                }
            )
            return
        }
        callback?.invoke()
    }


    /**
     * The callback gets true only after the ad is dismissed. It gets false when premium, when no
     * splash ad is cached or when showing fails. In those cases the regular slot also starts
     * loading, so a foreground ad can be ready later.
     */
    fun showAppOpenSplash(
        activity: Activity,
        callback: ((Boolean) -> Unit)? = null
    ) {
        log("showAppOpenSplash : appOpenAds = $appOpenAdsSplash")
        if (isPremium(activity, false)) {
            callback?.invoke(false)
            return
        }

        // With an empty id, the splash slot is skipped and the regular slot's ad is tried instead.
        if (id.isEmpty()) {
            showAppOpenInterstitial(activity, callback)
            return
        }


        appOpenAdsSplash?.let { ads ->
            ads.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    super.onAdFailedToShowFullScreenContent(adError)
                    log("showAppOpenSplash : onAdFailedToShowFullScreenContent : adError = $adError")
                    Utils.showError(AdType.APP_OPEN, adError.code, adError.message)
                    callback?.invoke(false)
                    // Clearing only the splash slot means it is refilled only by a later
                    // loadAppOpenSplash call; the load below fills the regular slot.
                    appOpenAdsSplash = null
                    loadInterstitial(activity.applicationContext)
                }

                override fun onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent()
                    log("showAppOpenSplash : onAdShowedFullScreenContent")
                }

                override fun onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent()
                    log("showAppOpenSplash : onAdDismissedFullScreenContent")
                    Utils.showSuccess(AdType.APP_OPEN)
                    callback?.invoke(true)
                    appOpenAdsSplash = null
                    loadInterstitial(activity.applicationContext)
                }

                override fun onAdImpression() {
                    super.onAdImpression()
                    log("showAppOpenSplash : onAdImpression")
                }
            }
            // The content callback is attached before show so that dismissal and failure events
            // reach it. The return skips the no-ad fallback below.
            ads.show(activity)
            return
        }
        loadInterstitial(activity.applicationContext)
        callback?.invoke(false)
    }


    /**
     * Shows the cached regular ad over activity. With nothing cached it starts a load and reports
     * false.
     */
    private fun showAppOpenInterstitial(
        activity: Activity,
        callback: ((Boolean) -> Unit)? = null
    ) {
        log("showAppOpenInterstitial : appOpenAds = $appOpenAds")
        if (isPremium(activity, false)) {
            callback?.invoke(false)
            return
        }

        if (appOpenAds == null) {
            loadInterstitial(activity.applicationContext)
            callback?.invoke(false)
            return
        }

        // A call made while a show is pending returns here without calling back.
        if (isShowingAd) return
        isShowingAd = true

        appOpenAds?.let { ads ->
            ads.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    super.onAdFailedToShowFullScreenContent(adError)
                    isShowingAd = false
                    log("showAppOpenInterstitial : onAdFailedToShowFullScreenContent : adError = $adError")
                    Utils.showError(AdType.APP_OPEN, adError.code, adError.message)
                    callback?.invoke(false)
                    appOpenAds = null
                    loadInterstitial(activity.applicationContext)
                }

                override fun onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent()
                    // The guard is released as soon as the ad is on screen, as well as on failure
                    // and dismissal.
                    isShowingAd = false
                    log("showAppOpenInterstitial : onAdShowedFullScreenContent")
                }

                override fun onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent()
                    isShowingAd = false
                    Utils.showSuccess(AdType.APP_OPEN)
                    callback?.invoke(true)
                    // The slot must be cleared before loading, because loadInterstitial only sends
                    // a request while appOpenAds is null.
                    appOpenAds = null
                    loadInterstitial(activity.applicationContext)
                }

                override fun onAdImpression() {
                    super.onAdImpression()
                    log("showAppOpenInterstitial : onAdImpression")
                }
            }
            ads.show(activity)
        }
    }


    /**
     * Fills the regular slot. It sends no request when premium, when an ad is already cached or
     * when this instance already has a request in flight. A failure only resets the flags, so
     * nothing retries until the next call.
     */
    fun loadInterstitial(context: Context) {
        if (isPremium(context, false))
            return
        if (appOpenAds == null && !isAppOpenLoading) {
            log("appOpenAd : instance = $appOpenAds : isLoading = $isAppOpenLoading")
            isAppOpenLoading = true
            AppOpenAd.load(
                context,
                id,
                AdRequest.Builder().build(),
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                object : AppOpenAd.AppOpenAdLoadCallback() {
                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        super.onAdFailedToLoad(loadAdError)
                        log("appOpenAd : onAdFailedToLoad : loadAdError = $loadAdError")
                        Utils.loadError(AdType.APP_OPEN, loadAdError.code, loadAdError.message)
                        appOpenAds = null
                        isAppOpenLoading = false
                    }

                    override fun onAdLoaded(ad: AppOpenAd) {
                        super.onAdLoaded(ad)
                        log("appOpenAd : onAdLoaded -> AdClass: ${ad.responseInfo.mediationAdapterClassName}")
                        Utils.loadSuccess(AdType.APP_OPEN)
                        appOpenAds = ad
                        isAppOpenLoading = false
                    }
                }
            )
        }
    }


}

/**
 * File-level switch read by onStateChanged. It defaults to true and is shared by all managers.
 */
private var adShow : Boolean = true

fun isAdShow() = adShow

fun setAdShow(isAdShow: Boolean) {
    adShow = isAdShow
}
