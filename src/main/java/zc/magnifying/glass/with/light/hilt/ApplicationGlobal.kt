/*
 * Application class for which Hilt generates code. At startup it stores itself in a static field,
 * initializes Firebase and analytics, sets up OneSignal notification handling, and gives Remote
 * Config a one-hour fetch interval and XML defaults. The ad app-open manager and the analytics
 * handle are created lazily on first access.
 */
package zc.magnifying.glass.with.light.hilt

import android.content.Intent
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.onesignal.OSNotificationOpenedResult
import com.onesignal.OneSignal
import dagger.hilt.android.HiltAndroidApp
import zc.magnifying.glass.with.light.R
import zc.magnifying.glass.with.light.activity.MainActivity
import zc.magnifying.glass.with.light.utils.AppOpenManager
import zc.magnifying.glass.with.light.utils.Constant

@HiltAndroidApp
class ApplicationGlobal : Hilt_ApplicationGlobal() {
    companion object{
        /**
         * Null until onCreate runs; afterwards it gives global access to the application object.
         */
        var instance: ApplicationGlobal? = null
    }
    var firebaseRemoteConfig: FirebaseRemoteConfig? = null
    val firebaseAnalytics: FirebaseAnalytics by lazy { FirebaseAnalytics.getInstance(this) }

    val appOpenManager: AppOpenManager by lazy {
        AppOpenManager(Constant.AdMob.APP_OPEN_ID, this)
    }

    override fun onCreate() {
        super.onCreate()
        // Assigned first so that code run during the following setup steps can already reach the
        // instance.
        instance = this
        FirebaseApp.initializeApp(this)
        FirebaseAnalytics.getInstance(this)
        setUpOnesignal()
        // Obtained after FirebaseApp.initializeApp, because getInstance uses the default app,
        // which must already exist.
        firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        configureRemoteConfig()
    }

    private fun configureRemoteConfig() {

        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(3600)
            .build()

        firebaseRemoteConfig?.setConfigSettingsAsync(configSettings)
        firebaseRemoteConfig?.setDefaultsAsync(R.xml.firebase_remote_config_defaults)
    }

    private fun setUpOnesignal() {
        // Enable verbose OneSignal logging to debug issues if needed.
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE)

        // OneSignal Initialization
        OneSignal.initWithContext(this)
        OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID")

        // Notifications without a launch URL open the main screen
        OneSignal.setNotificationOpenedHandler { result: OSNotificationOpenedResult ->
            val webViewUrl: String? = result.notification.launchURL

            // Trimming every character up to a space removes control characters too, so a URL made
            // only of whitespace counts as absent.
            if (webViewUrl == null || webViewUrl.trim { it <= ' ' }.isEmpty()) {

                val intent = Intent(this, MainActivity::class.java)
                // NEW_TASK is required when starting an activity from the application context;
                // CLEAR_TASK discards the existing task so MainActivity becomes its root.
                intent.flags =
                    Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK

                startActivity(intent)
            }

        }
    }
}
