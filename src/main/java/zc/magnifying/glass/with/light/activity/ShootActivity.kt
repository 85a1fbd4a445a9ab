/*
 * Shows CameraActivity.lastBitmap in a zoomable PhotoView and keeps a seek bar in step with its
 * scale both ways: pinching moves the bar, while dragging the bar or tapping the zoom buttons sets
 * the scale. Flip swaps the shown bitmap for a mirrored copy. Save shows an interstitial and then
 * writes the bitmap currently shown to MediaStore. Zoom, flip and save each log a Firebase
 * "used_feature" event.
 */
package zc.magnifying.glass.with.light.activity

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.widget.SeekBar
import android.widget.Toast
import com.github.chrisbanes.photoview.PhotoView
import com.google.android.gms.ads.AdSize
import com.mankirat.approck.lib.admob.AdMobUtil
import java.text.SimpleDateFormat
import java.util.Date
import zc.magnifying.glass.with.light.R
import zc.magnifying.glass.with.light.databinding.ActivityShootBinding
import zc.magnifying.glass.with.light.utils.CommonMethod

class ShootActivity : BaseActivity() {
     lateinit var binding:ActivityShootBinding
     override var className: String = "ShootActivity"
    private var imgUrl = "";
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityShootBinding.inflate(layoutInflater)
        setContentView(binding.root)

        AdMobUtil.loadBanner(binding.flBanner, AdSize.BANNER)
         setUpUI();
    }



    private fun setUpUI() {
        // The image is read from a static field on CameraActivity, so that field must be set
        // before this screen opens.
        binding.imgOutput.setImageBitmap(CameraActivity.lastBitmap)
        // Caps pinch zoom and setScale at 5x, although the buttons can move the bar as high as 10.
        binding.imgOutput.maximumScale=5F
        // The scale is truncated to an Int for the bar, so a pinch to 2.7x shows 2.
        binding.imgOutput.setOnScaleChangeListener { scaleFactor, focusX, focusY ->
            binding.sbZoomCamera.progress = binding.imgOutput.scale.toInt()
        }

        binding.sbZoomCamera.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Only drags by the user apply a scale. This stops progress values written by the
                // scale listener or the buttons from being applied again.
                if (fromUser) {
                    try {
                        // PhotoView throws if the scale is outside its minimum and maximum. For
                        // example, progress 0 or anything above 5 is caught here and logged.
                        binding.imgOutput.setScale(binding.sbZoomCamera.progress.toFloat())
                    } catch (e: Exception) {
                        log("error", e)
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        binding.btnBack.setOnClickListener {
            onBackPressed()
        }
        binding.btnDone.setOnClickListener {
            finish()
        }
        binding.btnZoomIn.setOnClickListener {
            firebaseEvent("used_feature", CommonMethod.setFirebaseEvent("zoom in","zoom in"))
            // Steps up by one with a ceiling of 10: 4 becomes 5, and 10 stays 10.
            val progress =
                if (binding.sbZoomCamera.progress == 10) 10 else binding.sbZoomCamera.progress + 1
            binding.sbZoomCamera.progress = progress
            // At bar values 6 to 10 only the bar moves, because the image stays within its 5x
            // maximum.
            if (progress.toFloat() <= binding.imgOutput.maximumScale) {
                binding.imgOutput.setScale(progress.toFloat())
            }
        }
        binding.btnZoomOut.setOnClickListener {
            firebaseEvent("used_feature", CommonMethod.setFirebaseEvent("zoom out","zoom out"))
            // Steps down by one with a floor of 1: 3 becomes 2, and 1 or 0 becomes 1.
            var progress =
                if (binding.sbZoomCamera.progress <= 1) 1 else binding.sbZoomCamera.progress - 1
            if (progress.toFloat() <= binding.imgOutput.maximumScale) {
                binding.imgOutput.setScale(progress.toFloat())
            }
            // Below API 26 a result of 1 is shown on the bar as 0, while the image scale stays at
            // 1.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                if (progress == 1) progress = 0
                binding.sbZoomCamera.progress = progress
            } else {
                binding.sbZoomCamera.progress = progress
            }
        }
        binding.btnSave.setOnClickListener {
            // The event, the bitmap read and the save all run inside the callback passed to
            // showInterstitial.
            AdMobUtil.showInterstitial(this){
                firebaseEvent("used_feature", CommonMethod.setFirebaseEvent("save image","image save"))
                // setImageBitmap wraps its bitmap in a BitmapDrawable, so this cast holds for
                // images set by this class.
                val drawable: BitmapDrawable = binding.imgOutput.drawable as BitmapDrawable
                val bitmap: Bitmap = drawable.bitmap
                saveImage(bitmap)
            }
        }
        binding.btnFlip.setOnClickListener {
            firebaseEvent("used_feature", CommonMethod.setFirebaseEvent("Flip image","Flip image"))
            binding.sbZoomCamera.progress = 0
            binding.imgOutput.setImageBitmap(createFlippedBitmap(binding.imgOutput, true, false))

        }
    }

    /**
     * Mirrors around the bitmap's centre. With xFlip on a 200 px wide image, the pivot is x=100
     * and a pixel at x=10 lands at x=190. Filtering is on for the transformed copy.
     */
    private fun createFlippedBitmap(
        view: PhotoView,
        xFlip: Boolean,
        yFlip: Boolean
    ): Bitmap {
        val bitmap = (view.drawable as BitmapDrawable).bitmap
        val matrix = Matrix()
        matrix.postScale(
            if (xFlip) -1f else 1f,
            if (yFlip) -1f else 1f,
            bitmap.width / 2f,
            bitmap.height / 2f
        )
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    /**
     * The title is the current time formatted as yyyyMMddHHmm followed by ".jpg". If insertImage
     * returns null, the assignment to a non-null String throws.
     */
    fun saveImage(finalBitmap: Bitmap) {
        val url: String = MediaStore.Images.Media.insertImage(
            contentResolver, finalBitmap,
            SimpleDateFormat("yyyyMMddHHmm'.jpg'").format(Date()), null
        )
        Toast.makeText(this, "Saved to : $url", Toast.LENGTH_SHORT).show()
        imgUrl = url
        // Builds a same-size copy of the saved bitmap with the watermark drawable drawn at its
        // top-left corner.
        val bmOverlay: Bitmap =
            Bitmap.createBitmap(finalBitmap.width, finalBitmap.height, finalBitmap.config)
        val canvas: Canvas = Canvas(bmOverlay)
        canvas.drawBitmap(finalBitmap, 0f, 0f, null)
        val bitmap: Bitmap = BitmapFactory.decodeResource(resources, R.drawable.watermark)
        canvas.drawBitmap(bitmap, 0f, 0f, null)
    }

}
