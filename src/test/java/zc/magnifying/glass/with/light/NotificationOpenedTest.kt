/*
 * Calls the notification-opened handler the app registered with OneSignal, passing notifications
 * with different URLs, and reads what the application started next. A null or blank URL opens
 * MainActivity as a new, cleared task. A non-blank URL starts nothing from the app.
 */
package zc.magnifying.glass.with.light

import android.content.Intent
import com.onesignal.OSNotification
import com.onesignal.OSNotificationOpenedResult
import com.onesignal.OneSignal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import zc.magnifying.glass.with.light.activity.MainActivity

@RunWith(RobolectricTestRunner::class)
class NotificationOpenedTest {

    @Before
    fun setUp() = resetAppState()

    private val app get() = shadowOf(RuntimeEnvironment.getApplication())

    /**
     * The started intent is read from the application's shadow because no activity exists here to
     * start it; the intent is also consumed, so each call sees only its own start.
     */
    private fun open(url: String?): Intent? {
        OneSignal.getNotificationOpenedHandler()
            .notificationOpened(OSNotificationOpenedResult(OSNotification(url)))
        return app.nextStartedActivity
    }

    @Test
    fun notificationWithoutUrlOpensMainAsNewClearedTask() {
        val started = open(null)
        assertEquals(MainActivity::class.java.name, started?.component?.className)
        // The flags are compared exactly, so any extra flag on the intent fails this test.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, started!!.flags)
    }

    @Test
    fun blankUrlOpensMainAndSetUrlOpensNothing() {
        assertEquals(MainActivity::class.java.name, open(" \t\n")?.component?.className)
        // Whitespace counts as no URL, while a real URL leads to no start at all, so the result is
        // null.
        assertNull(open("https://example.com/offer"))
    }
}
