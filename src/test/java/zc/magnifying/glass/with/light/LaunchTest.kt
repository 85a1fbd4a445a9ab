/*
 * Launches StartActivity the way the home screen does and checks which screen it routes to. On a
 * first run it goes to the tutorial video. Later runs go to PermissionActivity without
 * permissions, or to MainActivity with them. When the remote config turns "subs_screen" on, it
 * goes to the library subscription screen. When offline, it goes straight to the video. Each test
 * first clears the process-wide statics with resetAppState. Every controller made by launch is
 * kept in started so tearDown can pause it. Except offline, the next screen is read through
 * nextStarted, which keeps idling the main looper until StartActivity has started something.
 */
package zc.magnifying.glass.with.light

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import org.robolectric.RuntimeEnvironment
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.mankirat.approck.lib.activity.SubsActivity
import com.mankirat.approck.lib.admob.AdMobUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetworkInfo
import zc.magnifying.glass.with.light.activity.MainActivity
import zc.magnifying.glass.with.light.activity.PermissionActivity
import zc.magnifying.glass.with.light.activity.StartActivity
import zc.magnifying.glass.with.light.activity.VideoActivity
import zc.magnifying.glass.with.light.utils.Constant
import zc.magnifying.glass.with.light.utils.PermissionManager
import zc.magnifying.glass.with.light.utils.SharedPrefManager

@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    /**
     * The Robolectric application, used for shared preferences and the connectivity service.
     */
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Every controller that launch builds, including both from a test that launches twice, so
     * tearDown pauses each one.
     */
    private val started = ArrayList<ActivityController<StartActivity>>()

    @Before
    fun setUp() = resetAppState()

    /** Pausing stops the splash jobs, which would otherwise outlive the test. */
    @After
    fun tearDown() = started.forEach { it.pause() }

    /**
     * The intent carries MAIN and LAUNCHER, as a launcher tap would, and setup() runs the activity
     * through create, start and resume before it is returned.
     */
    private fun launch(): StartActivity {
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val controller = Robolectric.buildActivity(StartActivity::class.java, launcher).setup()
        started.add(controller)
        return controller.get()
    }

    @Test
    fun launcherStartReachesAScreen() {
        // Nothing has stored is_first_install as false yet, so this launch counts as the first one
        // and must lead to the tutorial.
        val next = nextStarted(launch())
        println("Reached: ${next?.component?.className}")
        assertEquals(VideoActivity::class.java.name, next?.component?.className)
    }

    @Test
    fun laterStartsOpenHomeWithPermissionsElseThePermissionScreen() {
        // Storing false marks a later start, which skips the tutorial and goes to the permission
        // check.
        SharedPrefManager(context).putBoolean("is_first_install", false)
        val withoutPermissions = launch()
        assertEquals(PermissionActivity::class.java.name, nextStarted(withoutPermissions)?.component?.className)
        assertTrue(withoutPermissions.isFinishing)

        // Clears the statics the first launch left behind, such as isSplashEnd, while the stored
        // is_first_install stays false for the second launch.
        resetAppState()
        // With these three permissions granted, the second launch is expected to pass the
        // permission screen and open home.
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA, Manifest.permission.POST_NOTIFICATIONS)
        val withPermissions = launch()
        // The activity's permissionManager and firebaseRemoteConfig fields must be the same
        // process-wide instances the singletons return.
        assertSame(PermissionManager.getInstance(), withPermissions.permissionManager)
        assertSame(FirebaseRemoteConfig.getInstance(), withPermissions.firebaseRemoteConfig)
        assertEquals(MainActivity::class.java.name, nextStarted(withPermissions)?.component?.className)
    }

    @Test
    fun subsScreenOpensTheLibrarySubscriptionScreenWhoseCallbackGoesOn() {
        SharedPrefManager(context).putBoolean("is_first_install", false)
        // The injected config is built with the first screen; then it holds remote values that
        // turn the subscription screen on and give no ad frequencies, so the built-in 5 and 2 apply.
        Robolectric.buildActivity(PermissionActivity::class.java).create()
        // Set after that first screen and before launch, so StartActivity reads subs_screen as
        // true when it decides the route.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("subs_screen" to true))
        val activity = launch()
        // resetAppState blanked the interstitial id, so equality here shows that the launch itself
        // set AdMobUtil's ids from Constant.
        assertEquals(Constant.AdMob.INTERSTITIAL_ID, AdMobUtil.adMobIds.interstitialId)
        assertEquals(5, AdMobUtil.buttonClickCount)
        assertEquals(2, AdMobUtil.screenOpenCount)

        val subs = nextStarted(activity)
        assertEquals(SubsActivity::class.java.name, subs?.component?.className)
        // The library screen is told it follows the splash through the from_splash extra.
        assertTrue(subs!!.getBooleanExtra("from_splash", false))
        // Invoking the callback the library screen holds continues the route; with no permissions
        // granted, the next screen is PermissionActivity.
        SubsActivity.callback!!.invoke()
        // Read directly, without waiting, so the callback must start the next screen at once.
        assertEquals(PermissionActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
    }

    @Test
    fun offlineOnAndroid12AndLaterRoutesAtOnce() {
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A disconnected Wi-Fi network as the active one makes the device report no connection.
        shadowOf(connectivity).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                NetworkInfo.State.DISCONNECTED
            )
        )
        val activity = launch()
        // Read at once rather than through nextStarted, so the offline route must already have
        // happened during setup.
        assertEquals(VideoActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
        assertTrue(activity.isFinishing)
    }
}
