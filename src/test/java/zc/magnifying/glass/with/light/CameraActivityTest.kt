package zc.magnifying.glass.with.light

import android.Manifest
import android.content.pm.ActivityInfo
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.SeekBar
import com.google.android.material.button.MaterialButton
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.controls.Flash
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import zc.magnifying.glass.with.light.activity.CameraActivity

@RunWith(RobolectricTestRunner::class)
class CameraActivityTest {
    private lateinit var activity: CameraActivity
    private val camera get() = activity.findViewById<CameraView>(R.id.camera)
    private val bar get() = activity.findViewById<SeekBar>(R.id.sbZoomCamera)

    @Before
    fun setUp() {
        resetAppState()
        CameraActivity.lastBitmap = null
    }

    private fun start() {
        activity = Robolectric.buildActivity(CameraActivity::class.java).setup().get()
    }

    private fun click(id: Int, times: Int = 1) = repeat(times) { activity.findViewById<View>(id).performClick() }

    private fun iconRes(d: Drawable) = shadowOf(d).createdFromResId

    @Test
    fun torchZoomAndRotate() {
        start()
        // The resumed CameraView, bound to the activity's lifecycle, asks for the camera.
        val asked = shadowOf(activity).lastRequestedPermission
        assertEquals(CameraView.PERMISSION_REQUEST_CODE, asked.requestCode)
        assertArrayEquals(arrayOf(Manifest.permission.CAMERA), asked.requestedPermissions)

        val flash = activity.findViewById<MaterialButton>(R.id.btnFlash)
        click(R.id.btnFlash)
        assertEquals(Flash.TORCH, camera.flash)
        assertEquals("on", flash.tag)
        assertEquals(R.drawable.ic_baseline_flash_off_24, iconRes(flash.icon))
        click(R.id.btnFlash)
        assertEquals(Flash.OFF, camera.flash)
        assertEquals("off", flash.tag)
        assertEquals(R.drawable.ic_baseline_flash_on_24, iconRes(flash.icon))

        click(R.id.btnZoomIn, 3)
        assertEquals(0.3f, camera.zoom, 1e-4f)
        assertEquals(3, bar.progress)
        click(R.id.btnZoomOut)
        assertEquals(0.2f, camera.zoom, 1e-4f)
        assertEquals(2, bar.progress)

        click(R.id.btnRotate)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.requestedOrientation)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.bg).visibility)
        // Held in landscape, the next rotate goes back to portrait.
        RuntimeEnvironment.setQualifiers("+land")
        start()
        click(R.id.btnRotate)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.requestedOrientation)
    }

    @Test
    fun zoomStopsAtEndsAndBarFollowsOnlyTheUser() {
        start()
        click(R.id.btnZoomOut)
        assertEquals(0f, camera.zoom)
        assertEquals(0, bar.progress)
        click(R.id.btnZoomIn, 12)
        assertEquals(1f, camera.zoom)
        assertEquals(10, bar.progress)
        // On the way down the bar stays in step with the zoom (0.8 shows as 8, not 7).
        click(R.id.btnZoomOut, 2)
        assertEquals(0.8f, camera.zoom, 1e-4f)
        assertEquals(8, bar.progress)
        click(R.id.btnZoomOut, 8)
        assertEquals(0f, camera.zoom)
        assertEquals(0, bar.progress)

        bar.progress = 6
        assertEquals(0f, camera.zoom)
        val args = Bundle().apply { putFloat(AccessibilityNodeInfo.ACTION_ARGUMENT_PROGRESS_VALUE, 4f) }
        assertTrue(bar.performAccessibilityAction(android.R.id.accessibilityActionSetProgress, args))
        assertEquals(0.4f, camera.zoom, 1e-6f)
    }
}
