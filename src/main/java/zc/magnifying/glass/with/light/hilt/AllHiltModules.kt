/*
 * Dagger module that supplies app-wide singletons: preference and permission helpers, the default
 * FirebaseApp and a Remote Config instance. Because of @Singleton, each provider runs at most once
 * per component, and every injection site shares the same object.
 */
package zc.magnifying.glass.with.light.hilt

import android.app.Application
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import zc.magnifying.glass.with.light.R
import zc.magnifying.glass.with.light.utils.PermissionManager
import zc.magnifying.glass.with.light.utils.SharedPrefManager

@Module
class AllHiltModules {
    @Provides
    @Singleton
    fun sharePref(application: Application) : SharedPrefManager {
        return SharedPrefManager(application.baseContext)
    }

    @Provides
    @Singleton
    fun permissionManager() : PermissionManager {
        return PermissionManager.getInstance()
    }

    @Provides
    @Singleton
    fun initFirebase(application: Application): FirebaseApp? = FirebaseApp.initializeApp(application.baseContext)

    /**
     * initialize firebase remote config
     */
    @Provides
    @Singleton
    fun getFirebaseRemoteConfig(): FirebaseRemoteConfig {
        val firebaseConfig = FirebaseRemoteConfig.getInstance()
        // Fetches are throttled to at most once every 3600 seconds, one hour.
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(3600)
            .build()

        // Settings and defaults are applied asynchronously, so the instance is returned before
        // those tasks finish.
        return firebaseConfig.apply {
            setConfigSettingsAsync(configSettings)
            setDefaultsAsync(R.xml.firebase_remote_config_defaults)
        }
    }
}
