/*
 * Shows a live camera preview with torch, zoom and rotation controls, and turns each snapshot into
 * a bitmap that either opens ShootActivity or is written to a JPEG file. The capture buttons set
 * saveOrView before calling takePictureSnapshot, and the camera listener reads that flag when the
 * bitmap arrives to pick the path. setUpCamera ties the camera to the activity lifecycle and
 * attaches that listener. Zoom and the seek bar stay in step by treating progress as zoom times
 * ten.
 */
package zc.magnifying.glass.with.light.activity

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.PointF
import android.media.MediaScannerConnection
import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import android.widget.Toast

import com.otaliastudios.cameraview.CameraException
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.controls.Flash

import dagger.hilt.android.AndroidEntryPoint

import java.io.File
import java.io.FileOutputStream

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import zc.magnifying.glass.with.light.R
import zc.magnifying.glass.with.light.databinding.ActivityCameraBinding
import zc.magnifying.glass.with.light.utils.CommonMethod

@AndroidEntryPoint
class CameraActivity : Hilt_CameraActivity() {
    private lateinit var binding: ActivityCameraBinding
    /**
     * When false, the next snapshot opens ShootActivity. When true, it is saved to storage. Each
     * capture button sets it just before its snapshot, and onPictureTaken reads it.
     */
    var saveOrView: Boolean = false
    override var className="CameraActivity"

    companion object{
        /**
         * Lives in the companion, so it outlasts this activity instance. It is overwritten after
         * every snapshot, whether saved or viewed, and is null if decoding gave no bitmap.
         */
        var lastBitmap: Bitmap? = null
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCameraBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Dispatchers.Main posts the block, so the listener is attached on a later main-thread
        // pass rather than inside onCreate.
        CoroutineScope(Dispatchers.Main).launch {
            setUpCamera()
        }
        listeners()
    }

    override fun onDestroy() {
        // Releases the camera before the activity is torn down.
        binding.camera.close()
        super.onDestroy()
    }

    private fun listeners() {

        binding.btnBack.setOnClickListener { onBackPressed() }

        binding.btnCamera.setOnClickListener {
            firebaseEvent("used_feature", CommonMethod.setFirebaseEvent("save image","image save"))
            saveOrView = false
            binding.camera.takePictureSnapshot()
        }

        binding.btnSave.setOnClickListener {
            firebaseEvent("used_feature", CommonMethod.setFirebaseEvent("save image","image save"))
            saveOrView = true
            binding.camera.takePictureSnapshot()

        }


        binding.btnFlash.setOnClickListener {
            firebaseEvent("used_feature", CommonMethod.setFirebaseEvent("flash on off","flash on off"))
            // The layout starts the tag at "off", so the first tap turns the torch on.
            binding.btnFlash.tag = if (binding.btnFlash.tag.toString() == "on") "off" else "on"
            // TORCH keeps the light on continuously instead of firing only at capture.
            binding.camera.flash =
                if (binding.btnFlash.tag.toString() == "on") Flash.TORCH else Flash.OFF
            // The icon shows what the next tap will do: while the torch is on, it shows the
            // flash-off icon.
            binding.btnFlash.setIconResource(
                if (binding.btnFlash.tag.toString() == "on") R.drawable.ic_baseline_flash_off_24 else R.drawable.ic_baseline_flash_on_24
            )
        }

        binding.btnZoomOut.setOnClickListener {
            firebaseEvent("used_feature", CommonMethod.setFirebaseEvent("zoom out","zoom out"))
            // Steps down by 0.1, and only an exact 0f stops it. For example, 0.5 becomes 0.4 and
            // the seek bar shows 4.
            var cameraZoom = if (binding.camera.zoom == 0f) 0f else binding.camera.zoom - 0.1f
            binding.camera.zoom = cameraZoom
            binding.sbZoomCamera.progress=Math.round(cameraZoom*10)

        }

        binding.btnZoomIn.setOnClickListener {
            firebaseEvent("used_feature", CommonMethod.setFirebaseEvent("zoom in","zoom in"))
            // Steps up by 0.1, and only an exact 1f stops it.
            var cameraZoom = if (binding.camera.zoom == 1f) 1f else binding.camera.zoom + 0.1f
            binding.camera.zoom = cameraZoom
            binding.sbZoomCamera.progress=Math.round(cameraZoom*10)

        }


        binding.btnRotate.setOnClickListener {
            firebaseEvent("used_feature", CommonMethod.setFirebaseEvent("screen rotate","screen rotate"))
            // An undefined orientation is handled like portrait and switches to landscape.
            requestedOrientation =
                if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT || resources.configuration.orientation == Configuration.ORIENTATION_UNDEFINED) ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            binding.bg.visibility = View.GONE
            binding.bg.tag = "off"
        }

        // Replaces the back listener set at the top of this method, so a back tap now closes the
        // camera before leaving.
        binding.btnBack.setOnClickListener {
            binding.camera.close()
            onBackPressed()
        }

        binding.sbZoomCamera.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar, progress: Int, fromUser: Boolean) {


                // Progress set from code by the zoom buttons or onZoomChanged is ignored here, so
                // those updates do not feed back into the camera.
                if (fromUser){
                    // Progress 7 gives zoom 0.7.
                    binding.camera.zoom = progress.toFloat()/10

                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }

        })


    }


    private val cameraListener = object : CameraListener() {
        override fun onPictureTaken(result: PictureResult) {
            super.onPictureTaken(result)
            // The callback gets a nullable bitmap once decoding finishes.
            result.toBitmap {
                if (!saveOrView){
                    val intent=Intent(applicationContext, ShootActivity::class.java)
                    // The start comes from the application context, not an activity, so a new task
                    // flag is set.
                    intent.flags=Intent.FLAG_ACTIVITY_NEW_TASK
                    applicationContext.startActivity(intent)

                }else{
                    // Without the permissions, nothing is written and no message is shown, but
                    // lastBitmap is still updated.
                    if (permissionManager.isPermissions(
                            this@CameraActivity,
                            permissions
                        )
                    ) {


                        val savedFile = CommonMethod.getSavedFilePath()
                        val writeFileStream = FileOutputStream(savedFile)
                        CoroutineScope(Dispatchers.Main.immediate).launch {
                            // JPEG at quality 90, and nothing is written if the bitmap is null.
                            it?.compress(Bitmap.CompressFormat.JPEG, 90, writeFileStream)
                        }
                        writeFileStream.flush()
                        writeFileStream.close()
                        // Has the media scanner index the new file so it is listed in galleries.
                        refreshGallery(savedFile.path)
                        Toast.makeText(
                            this@CameraActivity,
                            "Saved to : $savedFile",
                            Toast.LENGTH_SHORT
                        ).show()

                    }
                }
                lastBitmap = it
            }
        }

        override fun onCameraError(exception: CameraException) {
            super.onCameraError(exception)
            // Records the exception message as an analytics event. No other recovery is done here.
            firebaseEvent("used_feature", CommonMethod.setFirebaseEvent("camera error","camera error ${exception.message}"))
        }

        override fun onZoomChanged(newValue: Float, bounds: FloatArray, fingers: Array<out PointF>?) {
            super.onZoomChanged(newValue, bounds, fingers)
            // Pinch zoom updates the seek bar as well. For example, 0.36 gives 3.6, which rounds
            // to 4.
            binding.sbZoomCamera.progress=Math.round(newValue*10)
        }
    }

    private fun setUpCamera() {
        // Binding to the lifecycle lets the view open and close the camera with the activity.
        binding.camera.setLifecycleOwner(this)
        binding.camera.addCameraListener(cameraListener)
    }


    fun refreshGallery(path: String) {
        val file = File(path)
        // Only an existing regular file is scanned. A missing path or a directory is skipped.
        if (file.exists() && file.isFile)
            MediaScannerConnection.scanFile(this, arrayOf(file.toString()), null, null)
    }


}
