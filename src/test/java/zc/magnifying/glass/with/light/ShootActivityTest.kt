package zc.magnifying.glass.with.light

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.SeekBar
import com.github.chrisbanes.photoview.PhotoView
import java.io.ByteArrayOutputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import zc.magnifying.glass.with.light.activity.CameraActivity
import zc.magnifying.glass.with.light.activity.ShootActivity

/**
 * Tests ShootActivity, which shows CameraActivity.lastBitmap in a PhotoView and offers zoom
 * buttons, a zoom bar, flip, save, done and back. setUp paints a 40 by 20 bitmap so that a flip
 * shows at the two edges. Native graphics mode makes the pixels and the saved image's encoding
 * real. MediaProvider is registered under MediaStore's authority so a save lands in its rows and
 * byte streams, which the test then decodes. The zoom test traces bar progress and PhotoView scale
 * moving together; scale values outside 1 to 5 are refused.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShootActivityTest {
    /** The host's media store: keeps each inserted row and the bytes written to it. */
    class MediaProvider : ContentProvider() {
        /**
         * rows and files line up by index: the row at index n-1 and its bytes belong to the URI
         * with id n.
         */
        val rows = ArrayList<ContentValues>()
        val files = ArrayList<ByteArrayOutputStream>()
        override fun onCreate() = true
        /**
         * Copies the values, opens a fresh byte stream and returns the URI with the row count as
         * its id, so the first insert gives .../media/1. The stream is registered with the
         * resolver's shadow, so opening an output stream on that URI writes into it.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri {
            rows.add(ContentValues(values))
            files.add(ByteArrayOutputStream())
            val row = ContentUris.withAppendedId(uri, rows.size.toLong())
            shadowOf(context!!.contentResolver).registerOutputStream(row, files.last())
            return row
        }
        override fun update(uri: Uri, values: ContentValues?, s: String?, a: Array<out String>?): Int {
            // Merges the values into row id-1, which is how IS_PENDING is later seen as 0; an id
            // with no row throws.
            rows[ContentUris.parseId(uri).toInt() - 1].putAll(values)
            return 1
        }
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?) = null
        override fun getType(uri: Uri): String? = null
    }

    private lateinit var activity: ShootActivity
    /**
     * Both getters look the view up on each use, so they follow activity when it is replaced later
     * in the test.
     */
    private val image get() = activity.findViewById<PhotoView>(R.id.imgOutput)
    private val bar get() = activity.findViewById<SeekBar>(R.id.sbZoomCamera)

    @Before
    fun setUp() {
        resetAppState()
        // Left half red, right half blue.
        CameraActivity.lastBitmap = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).apply {
            // Each column x below 20 is red and the rest is blue.
            for (x in 0 until 40) for (y in 0 until 20) setPixel(x, y, if (x < 20) Color.RED else Color.BLUE)
        }
        // Built after lastBitmap is set, because the activity shows that bitmap as soon as it is
        // set up.
        activity = Robolectric.buildActivity(ShootActivity::class.java).setup().get()
    }

    private fun click(id: Int, times: Int = 1) = repeat(times) { activity.findViewById<View>(id).performClick() }

    /**
     * The bitmap the PhotoView currently shows; this assumes its drawable is a BitmapDrawable.
     */
    private fun shown() = (image.drawable as BitmapDrawable).bitmap

    /**
     * Moving the bar through the accessibility set-progress action counts as a change made by the
     * user, unlike assigning progress in code, which is why only this path zooms.
     */
    private fun userMovesBar(progress: Int) {
        val args = Bundle().apply { putFloat("android.view.accessibility.action.ARGUMENT_PROGRESS_VALUE", progress.toFloat()) }
        assertTrue(bar.performAccessibilityAction(android.R.id.accessibilityActionSetProgress, args))
    }

    @Test
    fun showsZoomsFlipsSavesAndCloses() {
        val media = Robolectric.setupContentProvider(MediaProvider::class.java, MediaStore.AUTHORITY)
        // The very same bitmap object is shown, not a copy.
        assertSame(CameraActivity.lastBitmap, shown())
        assertEquals(5f, image.maximumScale)
        // The bar starts at 1 and scale at 1; one zoom-in moves both to 2.
        click(R.id.btnZoomIn)
        assertEquals(2f, image.scale)
        assertEquals(2, bar.progress)
        click(R.id.btnZoomOut)
        assertEquals(1f, image.scale)
        assertEquals(1, bar.progress)

        click(R.id.btnFlip)
        // The flip mirrors horizontally: the left edge is now blue and the right edge red.
        assertEquals(Color.BLUE, shown().getPixel(0, 10))
        assertEquals(Color.RED, shown().getPixel(39, 10))

        click(R.id.btnSave)
        // The toast names the URI returned by the provider's first insert.
        assertEquals("Saved to : content://media/external/images/media/1", ShadowToast.getTextOfLatestToast())
        // After writing the bytes, the activity clears IS_PENDING through an update on the same
        // row.
        assertEquals(0, media.rows.single().getAsInteger(MediaStore.MediaColumns.IS_PENDING))
        val bytes = media.files.single().toByteArray()
        val saved = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        assertEquals(40, saved.width)
        // The decoded file keeps the 40-pixel width and the flipped colours, checked by channel
        // strength rather than exact values.
        assertTrue(Color.blue(saved.getPixel(2, 10)) > 200 && Color.red(saved.getPixel(37, 10)) > 200)

        click(R.id.btnDone)
        assertTrue(activity.isFinishing)
        // Done has finished the first activity, so a fresh one is built to check back.
        activity = Robolectric.buildActivity(ShootActivity::class.java).setup().get()
        click(R.id.btnBack)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun zoomStaysWithinOneToFive() {
        // Twelve zoom-ins take the bar to 10, but the scale stops at 5, the maximum.
        click(R.id.btnZoomIn, 12)
        assertEquals(10, bar.progress)
        assertEquals(5f, image.scale)
        // Six zoom-outs take the bar from 10 to 4, and the scale follows to 4 once it is back
        // inside 1 to 5.
        click(R.id.btnZoomOut, 6)
        assertEquals(4, bar.progress)
        assertEquals(4f, image.scale)
        // Four more zoom-outs would reach 0, but the bar stops at 1.
        click(R.id.btnZoomOut, 4)
        assertEquals(1, bar.progress)
        assertEquals(1f, image.scale)
        // Flip puts the bar at 0; zoom out from there still stops at 1.
        click(R.id.btnFlip)
        click(R.id.btnZoomOut)
        assertEquals(1, bar.progress)
        assertEquals(1f, image.scale)

        // A user move to 3 sets the scale to 3 directly.
        userMovesBar(3)
        assertEquals(3f, image.scale)
        // Outside 1..5 the view refuses the scale; the error is caught and the zoom kept.
        userMovesBar(0)
        assertEquals(3f, image.scale)
        userMovesBar(7)
        assertEquals(3f, image.scale)
        // Progress assigned in code, not by the user, leaves the scale unchanged.
        bar.progress = 2
        assertEquals(3f, image.scale)
    }
}
