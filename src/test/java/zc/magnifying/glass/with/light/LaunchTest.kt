package zc.magnifying.glass.with.light

import android.content.Intent
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import zc.magnifying.glass.with.light.activity.StartActivity
import zc.magnifying.glass.with.light.activity.VideoActivity

@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    @Test
    fun launcherStartReachesAScreen() {
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val activity = Robolectric.buildActivity(StartActivity::class.java, launch).setup().get()
        var next: Intent? = null
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            next = shadowOf(activity).nextStartedActivity
            if (next != null) break
            Thread.sleep(100)
        }
        println("Reached: ${next?.component?.className}")
        assertEquals(VideoActivity::class.java.name, next?.component?.className)
    }
}
