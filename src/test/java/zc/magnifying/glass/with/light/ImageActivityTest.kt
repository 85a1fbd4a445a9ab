/*
 * Robolectric tests of ImageActivity, run with native graphics and with HostMediaImages replacing
 * MediaStore's bitmap reader. setUp opens the activity on a 200×200 red-then-blue PNG in the cache
 * dir; draw renders the PaintView at 200×200, and pixel reads a drawn colour. The tests cover the
 * 1.2 enlargement, the loupe's factor and radius from the seek bars, draw mode, quarter-turn
 * rotation, replacing the picture from the gallery, and the camera path from the permission
 * request to a capture shown turned.
 */
package zc.magnifying.glass.with.light

import android.Manifest
import android.app.Activity
import android.content.ContentResolver
import android.graphics.BitmapFactory
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar
import com.google.android.material.button.MaterialButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import zc.magnifying.glass.with.light.activity.ImageActivity
import zc.magnifying.glass.with.light.ui.PaintView
import java.io.File

/** Robolectric's media store hands back a blank bitmap; the host's reads the picture at the Uri. */
@Implements(MediaStore.Images.Media::class)
class HostMediaImages {
    companion object {
        /**
         * JvmStatic together with Implementation lets Robolectric swap in this method for the
         * static MediaStore call.
         */
        @JvmStatic
        @Implementation
        fun getBitmap(resolver: ContentResolver, uri: Uri): Bitmap =
            resolver.openInputStream(uri)!!.use { BitmapFactory.decodeStream(it) }
    }
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [HostMediaImages::class])
class ImageActivityTest {
    private lateinit var activity: ImageActivity
    private val paintView get() = activity.findViewById<PaintView>(R.id.pvZoomImage)

    /** A 200x200 picture, red left of x=80 and blue from there, saved as a PNG file. */
    private fun picture(name: String, split: Int = 80): Uri {
        val bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)
        // With the default split of 80, x from 0 to 79 is red and x from 80 to 199 is blue.
        for (x in 0 until 200) for (y in 0 until 200) bitmap.setPixel(x, y, if (x < split) Color.RED else Color.BLUE)
        val file = File(RuntimeEnvironment.getApplication().cacheDir, name)
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }

    @Before
    fun setUp() {
        resetAppState()
        val intent = Intent(RuntimeEnvironment.getApplication(), ImageActivity::class.java).setData(picture("in.png"))
        activity = Robolectric.buildActivity(ImageActivity::class.java, intent).setup().get()
    }

    /** Lays the view out at the picture's size and draws it, as the screen does. */
    private fun draw(): Bitmap {
        // view.draw does not apply the view's own scaleX and scaleY, so pixel (x, y) of the result
        // is the view's (x, y) before the 1.2 enlargement.
        paintView.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY))
        paintView.layout(0, 0, 200, 200)
        val screen = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)
        paintView.draw(Canvas(screen))
        return screen
    }

    private fun touch(action: Int, x: Float, y: Float) {
        val now = SystemClock.uptimeMillis()
        // Each event gets the current time as both its down time and its event time.
        paintView.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0))
    }

    private fun pixel(x: Int, y: Int) = draw().getPixel(x, y)

    private fun shown() = (paintView.drawable as BitmapDrawable).bitmap

    /** The colour of a drawable, drawn small: each placeholder icon is one solid colour. */
    private fun colorOf(drawable: Drawable): Int {
        val bitmap = Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888)
        drawable.setBounds(0, 0, 24, 24)
        drawable.draw(Canvas(bitmap))
        return bitmap.getPixel(12, 12)
    }

    /** A finger drawn across the picture at height [y]. */
    private fun stroke(y: Float) {
        touch(MotionEvent.ACTION_DOWN, 20f, y)
        touch(MotionEvent.ACTION_MOVE, 180f, y)
        touch(MotionEvent.ACTION_UP, 180f, y)
    }

    private fun click(id: Int) = activity.findViewById<View>(id).performClick()

    @Test
    fun showsThePictureEnlargedAndTheLoupeFollowsTheFinger() {
        // shown reads the bitmap the view holds, so these are the picture's own pixels: (10,10) is
        // red and (190,10) is blue.
        assertEquals(Color.RED, shown().getPixel(10, 10))
        assertEquals(Color.BLUE, shown().getPixel(190, 10))
        assertEquals(1.2f, paintView.scaleX)
        assertEquals(1.2f, paintView.scaleY)

        activity.findViewById<SeekBar>(R.id.skMagnifier).progress = 2
        activity.findViewById<SeekBar>(R.id.skLoupe).progress = 40
        // Before any touch there is no loupe, and x = 70 is left of the split, so the pixel is
        // red.
        assertEquals(Color.RED, pixel(70, 100))
        touch(MotionEvent.ACTION_DOWN, 100f, 100f)
        // Magnified twice about the finger, (70,100) shows the picture's (85,100).
        assertEquals(Color.BLUE, pixel(70, 100))
        // With factor 2 about x = 100, the loupe maps 70 to 100 − 30/2 = 85, which is blue.
        // (5,100) is red whether or not the loupe reaches it, since 100 − 95/2 = 52.5 is also left
        // of 80.
        assertEquals(Color.RED, pixel(5, 100))
        touch(MotionEvent.ACTION_UP, 100f, 100f)
        // Lifting the finger removes the loupe, so (70,100) is red again.
        assertEquals(Color.RED, pixel(70, 100))
    }

    @Test
    fun loupeFactorAndRadiusComeFromTheBars() {
        val factor = activity.findViewById<SeekBar>(R.id.skMagnifier)
        val radius = activity.findViewById<SeekBar>(R.id.skLoupe)
        radius.progress = 40
        factor.progress = 2
        touch(MotionEvent.ACTION_DOWN, 100f, 100f)
        // At factor 2, (40,100) maps to 100 − 60/2 = 70, which is red.
        assertEquals(Color.RED, pixel(40, 100))
        factor.progress = 4
        // Factor 4 maps it to 100 − 60/4 = 85, which is blue, so a factor change takes effect
        // while the finger is down.
        assertEquals(Color.BLUE, pixel(40, 100))
        radius.progress = 5
        // Radius 5 leaves (40,100) outside the loupe, so it shows the picture's own red.
        assertEquals(Color.RED, pixel(40, 100))
        touch(MotionEvent.ACTION_MOVE, 150f, 100f)
        assertEquals(Color.BLUE, pixel(100, 100))
    }

    @Test
    fun drawToggleDrawsPurpleStrokesAndSwapsItsIcon() {
        val draw = activity.findViewById<MaterialButton>(R.id.btnDraw)
        // The first click enters draw mode; the icon is compared by its rendered colour against
        // edit_off.
        click(R.id.btnDraw)
        assertEquals(colorOf(activity.getDrawable(R.drawable.ic_baseline_edit_off_24)!!), colorOf(draw.icon))
        stroke(20f)
        // A stroke at y = 20, from x = 20 to x = 180, paints (100,20) in bg_dark_purple.
        assertEquals(activity.getColor(R.color.bg_dark_purple), pixel(100, 20))
        // A new colour reaches only the strokes drawn after it.
        paintView.setColor(Color.GREEN)
        stroke(60f)
        // The green stroke shows the new colour while the earlier stroke stays purple, so each
        // stroke keeps its own colour.
        assertEquals(Color.GREEN, pixel(100, 60))
        assertEquals(activity.getColor(R.color.bg_dark_purple), pixel(100, 20))

        click(R.id.btnDraw)
        assertEquals(colorOf(activity.getDrawable(R.drawable.ic_baseline_edit_24)!!), colorOf(draw.icon))
        stroke(180f)
        // Out of draw mode the swipe leaves no mark: (100,180) shows the picture's blue, and the
        // old stroke stays.
        assertEquals(Color.BLUE, pixel(100, 180))
        assertEquals(activity.getColor(R.color.bg_dark_purple), pixel(100, 20))
    }

    @Test
    fun rotateStepsAQuarterTurnAndWrapsAfterAFullTurn() {
        // btnSave turns the view 90° per click. After 270 the next click gives 0 rather than 360,
        // and the next gives 90.
        for (angle in listOf(90f, 180f, 270f, 0f, 90f)) {
            click(R.id.btnSave)
            assertTrue(idleUntil { paintView.rotation == angle })
        }
    }

    @Test
    fun galleryPickReplacesThePicture() {
        click(R.id.btnGalleryPick)
        val pick = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_PICK, pick.action)
        // The picked picture splits at 150, so (100,10) is red, where the first picture, split at
        // 80, was blue.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, Intent().setData(picture("picked.png", split = 150)))
        assertEquals(Color.RED, shown().getPixel(100, 10))
        assertEquals(View.VISIBLE, paintView.visibility)
    }

    @Test
    fun cameraAsksForItsPermissionsThenShowsTheCaptureTurned() {
        click(R.id.btnCamera)
        // Android 13 and later never grant write storage, so only the camera is asked for.
        assertEquals(
            listOf(Manifest.permission.CAMERA),
            shadowOf(activity).lastRequestedPermission.requestedPermissions.toList()
        )
        // Only the permission request starts; no capture yet.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).nextStartedActivityForResult.intent.action)

        // With the camera granted, a second click goes past the request and starts
        // ACTION_IMAGE_CAPTURE, whose EXTRA_OUTPUT is a Uri under this app's FileProvider
        // authority.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        click(R.id.btnCamera)
        val capture = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.action)
        val output = capture.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        assertEquals("zc.magnifying.glass.with.light.fileprovider", output.authority)

        // The camera app writes a 40x20 picture, red on the left, into the shared file.
        val photo = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888)
        for (x in 0 until 40) for (y in 0 until 20) photo.setPixel(x, y, if (x < 20) Color.RED else Color.BLUE)
        // The file is written where the output Uri points, share/IMG_capture.jpg in
        // externalCacheDir, and here it holds PNG bytes.
        File(activity.externalCacheDir, "share/IMG_capture.jpg").outputStream().use { photo.compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, null)
        // Width and height swap from 40×20 to 20×40, so the capture is turned a quarter. The red
        // left half ends on top, with (10,5) red and (10,35) blue, which fits a clockwise turn.
        assertEquals(20, shown().width)
        assertEquals(40, shown().height)
        assertEquals(Color.RED, shown().getPixel(10, 5))
        assertEquals(Color.BLUE, shown().getPixel(10, 35))
    }
}
