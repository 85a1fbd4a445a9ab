/*
 * Opens VideoActivity with or without the FROM_SETTING extra and presses its close button. Opened
 * normally, it stores is_first_install as false, plays the app_video raw resource and logs
 * analytics events. Its close button then opens the library SubsActivity when subs_screen is on
 * and the device is online, or PermissionActivity otherwise, and finishes the activity. Opened
 * from settings, close only finishes.
 */
package zc.magnifying.glass.with.light

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.widget.VideoView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.mankirat.approck.lib.activity.SubsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowNetworkInfo
import zc.magnifying.glass.with.light.activity.PermissionActivity
import zc.magnifying.glass.with.light.activity.VideoActivity
import zc.magnifying.glass.with.light.utils.SharedPrefManager

@RunWith(RobolectricTestRunner::class)
class VideoActivityTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = resetAppState()

    private fun open(fromSetting: Boolean = false): VideoActivity {
        // The extra is always put explicitly, so each test states which path it takes.
        val intent = Intent(context, VideoActivity::class.java).putExtra(VideoActivity.FROM_SETTING, fromSetting)
        return Robolectric.buildActivity(VideoActivity::class.java, intent).setup().get()
    }

    private fun close(activity: VideoActivity) = activity.findViewById<android.view.View>(R.id.iv_close).performClick()

    @Test
    fun tutorialPlaysItsVideoAndCloseOpensTheNextScreen() {
        val activity = open()
        // Read with true as the default, so false means the activity itself wrote the value.
        assertFalse(SharedPrefManager(context).getBoolean("is_first_install", true))
        val video = activity.findViewById<VideoView>(R.id.video_view)
        // The video is the app's raw app_video resource, addressed by package and resource id.
        assertEquals("android.resource://${context.packageName}/${R.raw.app_video}", shadowOf(video).videoURIString)
        // Analytics events are seen through Robolectric's log under the FirebaseAnalytics tag.
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").any { "tutorial_video" in it.msg })

        close(activity)
        assertEquals(PermissionActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
        assertTrue(activity.isFinishing)
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").any { "tutorial_video_played_duration" in it.msg })
    }

    @Test
    fun closeRoutesBySubsScreenAndConnection() {
        val activity = open()
        // Set after opening and before close, so subs_screen is read as true when close routes.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("subs_screen" to true))
        close(activity)
        val subs = shadowOf(activity).nextStartedActivity
        assertEquals(SubsActivity::class.java.name, subs?.component?.className)
        // is_first_install was just stored as false, so the library screen is told it follows the splash.
        assertTrue(subs!!.getBooleanExtra("from_splash", false))

        // subs_screen is still true, so the disconnected network alone turns the route back to
        // PermissionActivity.
        val offline = open()
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                NetworkInfo.State.DISCONNECTED
            )
        )
        close(offline)
        assertEquals(PermissionActivity::class.java.name, shadowOf(offline).nextStartedActivity?.component?.className)
    }

    @Test
    fun openedFromSettingsCloseOnlyReturns() {
        val activity = open(fromSetting = true)
        close(activity)
        // Opened from settings, close starts nothing and only finishes.
        assertNull(shadowOf(activity).nextStartedActivity)
        assertTrue(activity.isFinishing)
    }
}
