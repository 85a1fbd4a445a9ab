/*
 * Builds MainActivity after setUp has reset the statics, then clicks each control and checks the
 * intent it starts. The controls covered are the live camera, subscription, a store link taken
 * from remote config, and an image picker whose result opens ImageActivity. The drawer entries
 * covered are home, tutorial, rating, share and subscribe. Back is also checked: the first press
 * only closes an open drawer, and later presses show an exit dialog whose No keeps the activity
 * and whose Yes finishes it. click idles a second of main-looper time after each press so any
 * posted work runs before the started intent is read.
 */
package zc.magnifying.glass.with.light

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import zc.magnifying.glass.with.light.activity.CameraActivity
import zc.magnifying.glass.with.light.activity.ImageActivity
import zc.magnifying.glass.with.light.activity.MainActivity
import zc.magnifying.glass.with.light.activity.SubscriptionActivity
import zc.magnifying.glass.with.light.activity.VideoActivity
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    // Not made visible: the drawer is then never laid out and opens and closes at once, without
    // the slide that needs drawn frames.
    private val controller by lazy { Robolectric.buildActivity(MainActivity::class.java).create().start().resume() }
    /**
     * The activity and drawer are resolved lazily, so nothing is built until a test body first
     * touches them, after setUp has run.
     */
    private val activity by lazy { controller.get() }
    private val drawer by lazy { activity.findViewById<DrawerLayout>(R.id.drawerLayout) }

    @Before
    fun setUp() = resetAppState()

    /**
     * Performs the click, lets queued main-thread work run, then takes and removes the next
     * started intent; returns null when the click started nothing.
     */
    private fun click(id: Int): Intent? {
        activity.findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun homeControlsReachTheirScreens() {
        assertEquals(CameraActivity::class.java.name, click(R.id.btnLiveMagnifier)?.component?.className)
        assertEquals(SubscriptionActivity::class.java.name, click(R.id.imgRemoveAds)?.component?.className)
        // The cross-promotion button opens an ACTION_VIEW whose data is exactly the
        // floating_button_link value from remote config.
        val store = click(R.id.ivCrossPromotion)!!
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals(activity.firebaseRemoteConfig.getString("floating_button_link"), store.dataString)

        val pick = click(R.id.btnImageMagnifier)!!
        assertEquals(Intent.ACTION_PICK, pick.action)
        // The picker result is delivered through receiveResult, which reaches the activity's
        // result handling as if a gallery had returned this image.
        val image = Uri.parse("content://media/external/images/media/7")
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, Intent().setData(image))
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(ImageActivity::class.java.name, opened?.component?.className)
        assertEquals(image, opened?.data)
    }

    @Test
    fun drawerItemsOpenTutorialStoreShareAndSubscription() {
        click(R.id.imgNavigation)
        assertTrue(drawer.isDrawerOpen(GravityCompat.START))
        // The home entry only closes the drawer; whatever it returns is ignored.
        click(R.id.txtHome)
        assertFalse(drawer.isDrawerOpen(GravityCompat.START))

        val tutorial = click(R.id.txtHowToUse)!!
        assertEquals(VideoActivity::class.java.name, tutorial.component?.className)
        assertTrue(tutorial.getBooleanExtra(VideoActivity.FROM_SETTING, false))
        val rate = click(R.id.txtRateUs)!!
        assertEquals(Intent.ACTION_VIEW, rate.action)
        // The rating link ends with the app's own package id.
        assertTrue(rate.dataString!!.endsWith("id=${activity.packageName}"))
        val share = click(R.id.txtShare)!!
        // Share starts a chooser, and the actual ACTION_SEND with a non-blank text travels inside
        // it as EXTRA_INTENT.
        val sent = share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, sent.action)
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT)!!.isNotBlank())
        assertEquals(SubscriptionActivity::class.java.name, click(R.id.txtSubscribe)?.component?.className)
    }

    @Test
    fun backClosesTheDrawerThenAsksBeforeExit() {
        click(R.id.imgNavigation)
        // With the drawer open, the first back press only closes it and leaves the activity
        // running.
        activity.onBackPressed()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertFalse(drawer.isDrawerOpen(GravityCompat.START))
        assertFalse(activity.isFinishing)

        // With the drawer closed, back shows the exit confirmation instead of finishing.
        activity.onBackPressed()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        dialog.findViewById<View>(R.id.txtNo).performClick()
        assertFalse(dialog.isShowing)
        assertFalse(activity.isFinishing)

        activity.onBackPressed()
        // A third back press shows a new dialog, and its Yes finishes the activity.
        ShadowAlertDialog.getLatestAlertDialog().findViewById<View>(R.id.txtYes).performClick()
        assertTrue(activity.isFinishing)
    }
}
