/*
 * Robolectric tests of CameraActivity: the permission request, the flash toggle, the zoom buttons
 * and seek bar, rotation, and capturing or saving a picture. cameraDelivers fakes a picture. It
 * builds a PictureResult.Stub through its private constructor, fills in JPEG bytes, format and
 * size, and hands the stub to the CameraView's private mCameraCallbacks. lastBitmap is static, so
 * setUp clears it, and each capture is detected when it turns non-null.
 */
package zc.magnifying.glass.with.light

import android.Manifest
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.SeekBar
import com.google.android.material.button.MaterialButton
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.controls.Flash
import com.otaliastudios.cameraview.controls.PictureFormat
import com.otaliastudios.cameraview.size.Size
import java.io.ByteArrayOutputStream
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import zc.magnifying.glass.with.light.activity.CameraActivity
import zc.magnifying.glass.with.light.activity.ShootActivity

@RunWith(RobolectricTestRunner::class)
class CameraActivityTest {
    private lateinit var activity: CameraActivity
    /**
     * Getters rather than fields, because start() replaces activity and each read must find the
     * view of the current one.
     */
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

    /**
     * createdFromResId names the drawable resource an icon was loaded from, so icons are compared
     * by resource id.
     */
    private fun iconRes(d: Drawable) = shadowOf(d).createdFromResId

    /** What the device's camera hands the view after a snapshot: [photo] as a JPEG. */
    private fun cameraDelivers(photo: Bitmap) {
        val stub = PictureResult.Stub::class.java.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
        stub.data = ByteArrayOutputStream().also { photo.compress(Bitmap.CompressFormat.JPEG, 100, it) }.toByteArray()
        stub.format = PictureFormat.JPEG
        stub.size = Size(photo.width, photo.height)
        val callbacks = CameraView::class.java.getDeclaredField("mCameraCallbacks").apply { isAccessible = true }.get(camera)!!
        callbacks.javaClass.getMethod("dispatchOnPictureTaken", PictureResult.Stub::class.java)
            .apply { isAccessible = true }.invoke(callbacks, stub)
    }

    @Test
    fun torchZoomAndRotate() {
        start()
        // The resumed CameraView, bound to the activity's lifecycle, asks for the camera.
        val asked = shadowOf(activity).lastRequestedPermission
        // CameraView's own request code shows that the request came from the view.
        assertEquals(CameraView.PERMISSION_REQUEST_CODE, asked.requestCode)
        assertArrayEquals(arrayOf(Manifest.permission.CAMERA), asked.requestedPermissions)

        val flash = activity.findViewById<MaterialButton>(R.id.btnFlash)
        // Each press flips the flash and records the new state in the tag. The icon shows the
        // opposite action, so it is flash_off while the torch is on.
        click(R.id.btnFlash)
        assertEquals(Flash.TORCH, camera.flash)
        assertEquals("on", flash.tag)
        assertEquals(R.drawable.ic_baseline_flash_off_24, iconRes(flash.icon))
        click(R.id.btnFlash)
        assertEquals(Flash.OFF, camera.flash)
        assertEquals("off", flash.tag)
        assertEquals(R.drawable.ic_baseline_flash_on_24, iconRes(flash.icon))

        // Each zoom-in adds 0.1: three presses give 0.3, and the bar shows zoom × 10, so progress
        // is 3.
        click(R.id.btnZoomIn, 3)
        assertEquals(0.3f, camera.zoom, 1e-4f)
        assertEquals(3, bar.progress)
        // One zoom-out takes 0.1 back, giving 0.2 and progress 2.
        click(R.id.btnZoomOut)
        assertEquals(0.2f, camera.zoom, 1e-4f)
        assertEquals(2, bar.progress)

        click(R.id.btnRotate)
        // In portrait, rotate asks for landscape and hides bg.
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
        // At zoom 0, a zoom-out is clamped: zoom and bar both stay at 0.
        click(R.id.btnZoomOut)
        assertEquals(0f, camera.zoom)
        assertEquals(0, bar.progress)
        click(R.id.btnZoomIn, 12)
        // Twelve presses stop at the top: zoom caps at 1 and the bar at 10, so the last two
        // presses change nothing.
        assertEquals(1f, camera.zoom)
        assertEquals(10, bar.progress)
        // On the way down the bar stays in step with the zoom (0.8 shows as 8, not 7).
        click(R.id.btnZoomOut, 2)
        assertEquals(0.8f, camera.zoom, 1e-4f)
        assertEquals(8, bar.progress)
        click(R.id.btnZoomOut, 8)
        // Eight more zoom-outs from 0.8 land exactly on 0, with no negative value.
        assertEquals(0f, camera.zoom)
        assertEquals(0, bar.progress)

        bar.progress = 6
        // Setting progress from code leaves zoom at 0, so only user changes drive the camera.
        assertEquals(0f, camera.zoom)
        val args = Bundle().apply { putFloat(AccessibilityNodeInfo.ACTION_ARGUMENT_PROGRESS_VALUE, 4f) }
        // The accessibility set-progress action counts as a user change: progress 4 gives zoom
        // 0.4.
        assertTrue(bar.performAccessibilityAction(android.R.id.accessibilityActionSetProgress, args))
        assertEquals(0.4f, camera.zoom, 1e-6f)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun captureOpensThePreviewAndSaveKeepsEachPicture() {
        start()
        val photo = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        click(R.id.btnCamera)
        cameraDelivers(photo)
        assertTrue(idleUntil { CameraActivity.lastBitmap != null })
        // A capture from btnCamera opens ShootActivity once the picture arrives.
        assertEquals(ShootActivity::class.java.name, shadowOf(activity.application).nextStartedActivity.component!!.className)

        // Saving needs the app's permissions; then each picture gets its own file.
        shadowOf(activity.application).grantPermissions(*activity.permissions)
        // Clearing the started list lets the later null check prove that saving opens no screen.
        shadowOf(activity.application).clearNextStartedActivities()
        val folder = File(Environment.getExternalStorageDirectory(), "Magnifier")
        for (count in 1..2) {
            CameraActivity.lastBitmap = null
            click(R.id.btnSave)
            cameraDelivers(photo)
            assertTrue(idleUntil { CameraActivity.lastBitmap != null })
            // The folder holds 1 file after the first save and 2 after the second, so a save never
            // overwrites the previous one.
            assertEquals(count, folder.listFiles()!!.size)
        }
        assertNull(shadowOf(activity.application).nextStartedActivity)
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Saved to : $folder/"))
        for (file in folder.listFiles()!!) {
            val saved = BitmapFactory.decodeFile(file.path)
            assertEquals(40, saved.width)
            // Width 40 shows the size survives. Requiring red above 200 at the centre (20,10)
            // allows for JPEG loss.
            assertTrue(Color.red(saved.getPixel(20, 10)) > 200)
        }
    }
}
