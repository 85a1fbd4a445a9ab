/*
 * Splash screen that decides where the app opens. onCreate starts a remote-config fetch, drops
 * both billing clients and checks connectivity; when offline it routes straight away. When online
 * it calls appRockSubs, while onResume polls for premium status or a fresh subscription client
 * before calling next. next either navigates at once for premium users or shows an app-open ad
 * first and then calls gotoNext. The two jobs and isSplashEnd sit in the companion, so they are
 * shared by every instance of this activity.
 */
package zc.magnifying.glass.with.light.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.core.splashscreen.SplashScreen
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import com.mankirat.approck.lib.Utils
import com.mankirat.approck.lib.activity.SubsActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import zc.magnifying.glass.with.light.databinding.ActivitySplashBinding

@AndroidEntryPoint
class StartActivity : Hilt_StartActivity() {
    override var className: String = "StartActivity"
    private lateinit var binding: ActivitySplashBinding

    private var isOpen = false

    /**
     * onPause cancels both jobs and onResume restarts them, so a paused splash never navigates.
     * isSplashEnd turns true five seconds after the latest resume and is never reset in this
     * class.
     */
    companion object {
        private var job: Job? = null
        private var jobIsSplashOpen: Job? = null
        var isSplashEnd = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val splashScreen: SplashScreen = installSplashScreen()
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        isOpen = true
        firebaseRemoteConfig.fetchAndActivate()
            .addOnCompleteListener {
                Log.e(
                    "onCompleteListener",
                    "onComplete: ${it.isSuccessful}--${firebaseRemoteConfig.all}",
                )
            }
            .addOnSuccessListener {
                Log.e("onSuccessListener", "onSuccess: $it")
            }
            .addOnFailureListener {
                Log.e("onFailureListener", "onFailure: ${it.message}")
            }
            .addOnCanceledListener {
                Log.e("onCancelListener", "onCancel: ")
            }
        // Both clients are nulled, so the poll in onResume waits for inAppSubs to be set again
        // rather than reusing an earlier one.
        inAppManager?.disconnectConnection()
        inAppManager = null
        inAppSubs?.disconnectConnection()
        inAppSubs = null
        appRockAds()
        checkNetwork()
        // On API 31+ the always-true condition keeps the system splash visible until
        // finishAffinity ends this activity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            splashScreen.setKeepOnScreenCondition { true }
        }
    }

    override fun onPause() {
        super.onPause()
        job?.cancel()
        job = null
        jobIsSplashOpen?.cancel()
        jobIsSplashOpen = null
    }

    override fun onResume() {
        super.onResume()
        job?.cancel()
        job = null
        // Trace for a non-premium user whose inAppSubs appears at 2.5s: the checks at 1s and 2s
        // fail, and the check at 3s sees the client. The loop waits one more second and breaks, so
        // next runs at about 4s. If neither condition is ever met, only cancellation ends the
        // loop.
        job = CoroutineScope(Dispatchers.IO).launch {
            delay(1000)
            // Poll until the user is premium or the subscription billing client is available
            while (true) {
                if (isPremium()) {
                    next(true)
                    return@launch
                }
                if (inAppSubs != null) {
                    delay(1000)
                    break
                }
                delay(1000)
            }
            next(isPremium())
        }
        jobIsSplashOpen?.cancel()
        jobIsSplashOpen = null
        jobIsSplashOpen = CoroutineScope(Dispatchers.IO).launch {
            delay(5000)
            withContext(Dispatchers.Main) {
                isSplashEnd = true
            }
        }
    }

    private fun permission(): Boolean {
        return permissionManager.isPermissions(this@StartActivity, permissions)
    }

    /**
     * Offline, a first install goes to VideoActivity whatever the permissions are. Otherwise the
     * destination is MainActivity when permissions are granted and PermissionActivity when they
     * are not. Below API 31 this only happens after the internet dialog's callback fires.
     */
    private fun checkNetwork() {
        val nextScreen =
            if (permission()) MainActivity::class.java else PermissionActivity::class.java
        val isFirst = sharedPrefManager.getBoolean("is_first_install", true)
        Utils.hasInternetConnection(this@StartActivity) {
            if (it) {
                Utils.alertDialog?.dismiss()
                Utils.alertDialog = null
                appRockSubs()
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if (isFirst) {
                        startActivity(Intent(this, VideoActivity::class.java))
                    } else {
                        startActivity(Intent(this, nextScreen))
                    }
                    finishAffinity()
                } else {
                    Utils.internetDialog(this@StartActivity) {
                        if (isFirst) {
                            startActivity(Intent(this, VideoActivity::class.java))
                        } else {
                            startActivity(Intent(this, nextScreen))
                        }
                        finishAffinity()
                    }
                }
            }
        }
    }

    /**
     * Permissions and the first-install flag are read on the IO thread, and the switch to Main is
     * needed because starting activities runs on the UI thread. Non-premium users only move on
     * from the app-open ad's callback.
     */
    private suspend fun next(isPremium: Boolean) {
        val nextScreen =
            if (permission()) MainActivity::class.java else PermissionActivity::class.java
        val isFirst = sharedPrefManager.getBoolean("is_first_install", true)
        withContext(Dispatchers.Main) {
            if (isPremium) {
                if (isFirst) {
                    startActivity(Intent(this@StartActivity, VideoActivity::class.java))
                } else {
                    startActivity(Intent(this@StartActivity, nextScreen))
                }
                finishAffinity()
            } else {
                appOpenAd.loadAppOpenSplash(this@StartActivity) {
                    gotoNext(isFirst, nextScreen)
                }
            }
        }
    }

    /**
     * Precedence: a first install goes to VideoActivity; otherwise subs_screen false sends the
     * user to nextScreen and true to SubsActivity. The static SubsActivity fields are set every
     * time, even when that screen is not opened.
     */
    internal fun gotoNext(isFirst: Boolean, nextScreen: Class<out BaseActivity>) {
        val isSubs = firebaseRemoteConfig.getBoolean("subs_screen")
        val intent = if (isFirst) {
            Intent(this, VideoActivity::class.java)
        } else if (!isSubs) {
            Intent(this, nextScreen)
        } else {
            Intent(this, SubsActivity::class.java)
        }
        SubsActivity.purchaseModel = inAppSubs?.allProductList
        SubsActivity.selectedSubs = firebaseRemoteConfig.getString("selected_subs")
        SubsActivity.callback = {
            startActivity(Intent(this, nextScreen))
        }
        // These nested checks match exactly the SubsActivity branch above, so only that intent
        // carries from_splash.
        if (!isFirst) {
            if (isSubs) {
                intent.putExtra("from_splash", true)
            }
        }
        startActivity(intent)
        finishAffinity()
    }
}
