/*
 * Robolectric tests of AppOpenManager. setUp runs resetAppState and routes every Firebase event
 * name through Utils.firebaseEventCallback into events. idle drains the main looper so that the
 * manager's posted load results and callbacks run before the asserts.
 */
package zc.magnifying.glass.with.light

import android.content.Context
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import com.mankirat.approck.lib.Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import zc.magnifying.glass.with.light.activity.MainActivity
import zc.magnifying.glass.with.light.utils.AppOpenManager
import zc.magnifying.glass.with.light.utils.Constant

@RunWith(RobolectricTestRunner::class)
class AppOpenManagerTest {
    private val app = RuntimeEnvironment.getApplication()
    private val events = mutableListOf<String>()

    @Before
    fun setUp() {
        resetAppState()
        Utils.firebaseEventCallback = { name, _ -> events += name }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun splashLoadCallsBackOnceAfterTheLoadFails() {
        val manager = AppOpenManager(Constant.AdMob.APP_OPEN_ID, app)
        var first = 0
        var second = 0
        // The first request stays pending, so its callback waits for the load to finish.
        manager.loadAppOpenSplash(app) { first++ }
        // A call while the load is pending does not wait for it.
        manager.loadAppOpenSplash(app) { second++ }
        assertEquals(0, first)
        assertEquals(1, second)
        idle()
        // After idle, the failed load calls the pending callback once and logs one ad_load_error;
        // the second callback is not called again.
        assertEquals(1, first)
        assertEquals(1, second)
        assertEquals(listOf("ad_load_error"), events)

        // The failed load no longer blocks a new one.
        manager.loadAppOpenSplash(app) { first++ }
        idle()
        assertEquals(2, first)
        // A second failed load adds one more event: first reaches 2 and events holds two names.
        assertEquals(2, events.size)
    }

    @Test
    fun premiumCallsBackAtOnceAndNeverLoads() {
        // commit writes synchronously, so the premium flag is in place before the manager is
        // built.
        app.getSharedPreferences("iap_app_rock", Context.MODE_PRIVATE).edit()
            .putBoolean("is_premium", true).commit()
        val manager = AppOpenManager(Constant.AdMob.APP_OPEN_ID, app)
        var calls = 0
        manager.loadAppOpenSplash(app) { calls++ }
        // With is_premium set, the callback has already run before any looper idle.
        assertEquals(1, calls)
        manager.loadInterstitial(app)
        idle()
        assertEquals(1, calls)
        // After idle there is still one call and no event, so neither splash nor interstitial
        // loading reported anything.
        assertEquals(emptyList<String>(), events)
    }

    @Test
    fun foregroundWithNoCachedAdShowsNothing() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        ShadowLog.clear()
        events.clear()
        // Calling onStateChanged with ON_START plays the app coming to the foreground without
        // moving the activity's own lifecycle.
        activity.appOpenAd.onStateChanged(ProcessLifecycleOwner.get(), Lifecycle.Event.ON_START)
        idle()
        assertFalse(ShadowLog.getLogsForTag("AppOpenManager").any { it.msg.startsWith("showAppOpen") })
        assertEquals(emptyList<String>(), events)
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
