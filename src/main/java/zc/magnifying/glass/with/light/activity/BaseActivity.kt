/*
 * Base screen for the app's activities that wires up network monitoring, in-app billing, ads and
 * analytics. It registers a connectivity receiver in onCreate; when the network returns it
 * dismisses the shared alert dialog and starts billing and ad setup if that has not happened yet.
 * On every resume it refreshes the UI with the premium state and installs a purchase callback.
 * Billing managers live in the companion object and callbacks live in Utils, so every subclass
 * instance shares them and the most recently created or resumed activity owns the callbacks.
 */
package zc.magnifying.glass.with.light.activity

import android.Manifest
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.core.content.ContextCompat
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.mankirat.approck.lib.Utils
import com.mankirat.approck.lib.admob.AdMobUtil
import com.mankirat.approck.lib.iap.InAppManager
import com.mankirat.approck.lib.util.ConnectionReceiver
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import zc.magnifying.glass.with.light.R
import zc.magnifying.glass.with.light.hilt.ApplicationGlobal
import zc.magnifying.glass.with.light.inappupdate.UpdateManager
import zc.magnifying.glass.with.light.utils.AppOpenManager
import zc.magnifying.glass.with.light.utils.Constant
import zc.magnifying.glass.with.light.utils.PermissionManager
import zc.magnifying.glass.with.light.utils.SharedPrefManager
import zc.magnifying.glass.with.light.utils.UnityAdsManager

@AndroidEntryPoint
abstract class BaseActivity : Hilt_BaseActivity() {

    @Inject
    lateinit var permissionManager: PermissionManager

    @Inject
    lateinit var firebaseRemoteConfig: FirebaseRemoteConfig

    @Inject
    lateinit var sharedPrefManager: SharedPrefManager

    /**
     * API 33 and above requests media-image and notification permissions, while older versions
     * request external storage read and write; camera is requested on both.
     */
    val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        arrayOf(
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.CAMERA,
            Manifest.permission.POST_NOTIFICATIONS,
        )
    } else {
        arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
        )
    }

    protected abstract var className: String

    /**
     * Reuses the application-wide app-open manager when ApplicationGlobal.instance exists and
     * builds a separate one otherwise.
     */
    val appOpenAd =
        ApplicationGlobal.instance?.appOpenManager ?: AppOpenManager(
            Constant.AdMob.APP_OPEN_ID,
            application
        )
    var firebaseManager: FirebaseAnalytics? =
        ApplicationGlobal.instance?.firebaseAnalytics

    val updateManager by lazy { UpdateManager.builder(this).mode(0) }

    private val connectionReceiver = ConnectionReceiver()

    /**
     * Shared by all activities and kept across them; null means the manager has not been created
     * yet.
     */
    companion object{
        var unityAds: UnityAdsManager? = null
        var inAppManager: InAppManager? = null
        var inAppSubs: InAppManager? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intentFilter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        // Paired with unregisterReceiver in onDestroy, so each registration is removed when the
        // activity ends.
        registerReceiver(connectionReceiver, intentFilter)
        ConnectionReceiver.setInternetListener(object : ConnectionReceiver.ReceiverListener {

            override fun onNetworkChange(isConnected: Boolean) {
                if (isConnected) {
                    Utils.alertDialog?.dismiss()
                    Utils.alertDialog = null
                    // Billing and ad setup starts on reconnect only while the one-time purchase
                    // manager is still missing.
                    if (inAppManager == null) appRockSubs()
                }
            }

        })

        // Does nothing until inAppSubs has been created in the purchase callback.
        Utils.buySubscription = {
            inAppSubs?.purchase(this, it)
        }

    }

    override fun onDestroy() {
        unregisterReceiver(connectionReceiver)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        updateUi(isPremium())
        // On true the UI shows premium. On the first false, the one-time product client is
        // disconnected and replaced by a subscription client without a UI update. Later false
        // results update the UI as not premium.
        Utils.purchaseCallback = {
            if (it) {
                updateUi(it)
            } else {
                if (inAppSubs == null) {
                    inAppManager?.disconnectConnection()
                    inAppSubs = InAppManager(
                        "YOUR_BILLING_PUBLIC_KEY", Constant.IAP.INAPPSUBSIDS, "subs"
                    )
                    inAppSubs?.setUpBillingClient(this)
                } else {
                    updateUi(it)
                }


            }
        }
    }

    /**
     * Default only logs; subclasses override it to redraw premium-dependent views.
     */
    open fun updateUi(isPremium: Boolean) {
        Log.e("updateUI: ", "data  $isPremium")
    }

    /**
     * Null managers count as not purchased because of the == true comparisons.
     */
    protected fun isPremium() =
        StartActivity.isSplashEnd || inAppManager?.isPurchased() == true || inAppSubs?.isPurchased() == true

    fun firebaseEvent(name: String, bundle: Bundle? = null) {
        firebaseManager?.logEvent(name, bundle)
    }

    fun log(message: String, e: Throwable? = null) {
        Log.i(className, message, e)
    }

    protected fun appRockAds() {
        AdMobUtil.adMobIds.apply {
            interstitialId = Constant.AdMob.INTERSTITIAL_ID
            interstitialIdSplash = Constant.AdMob.INTERSTITIAL_ID_SPLASH
            bannerId = Constant.AdMob.BANNER_ID
            nativeId = Constant.AdMob.NATIVE_ADVANCE_ID
        }
        // Unset remote config values fall back to the built-in frequencies
        val button = firebaseRemoteConfig.getLong("ad_button_click").toInt().run {
            // For example, a returned value of 0 becomes 5 clicks, while 3 stays 3.
            if (this == 0) 5 else this
        }
        val screen = firebaseRemoteConfig.getLong("ad_screen_open").toInt().run {
            if (this == 0) 2 else this
        }
        AdMobUtil.setUp(
            this@BaseActivity,
            button,
            screen,
            0,
            ContextCompat.getColor(this@BaseActivity, R.color.app_light_purple),
            false
        )
    }

    protected fun appRockSubs() {
        // Guard makes repeated calls return early, so billing and ads are set up once while
        // inAppManager stays set.
        if (inAppManager != null) return
        inAppManager = InAppManager(
            "YOUR_BILLING_PUBLIC_KEY", Constant.IAP.INAPPPURCHASE, "inapp"
        ).apply {
            setUpBillingClient(this@BaseActivity)

        }
        // Lets library code send analytics events through this activity's Firebase instance.
        Utils.firebaseEventCallback = { name, bundle ->
            firebaseEvent(name, bundle)
        }
        appRockAds()
    }

}
