/*
 * Displays a picture in a PaintView with magnifier controls and lets the user replace it from the
 * camera or the gallery, turn it in quarter steps, and switch drawing on and off. onCreate decodes
 * the image the activity was started with into a mutable ARGB_8888 `bitmap`. The two result
 * launchers and storeImage later replace that field, and the rotate button hands it back to the
 * view. The camera button writes `fileUri` before launching the camera, and storeImage reads it
 * afterwards. Camera capture only starts once checkAndRequestCameraPermissions reports that every
 * permission is granted.
 */
package zc.magnifying.glass.with.light.activity

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider

import com.google.android.gms.ads.AdSize
import com.mankirat.approck.lib.admob.AdMobUtil

import dagger.hilt.android.AndroidEntryPoint

import java.io.File
import java.io.IOException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import zc.magnifying.glass.with.light.R
import zc.magnifying.glass.with.light.databinding.ActivityImageBinding
import zc.magnifying.glass.with.light.databinding.DialogProgressBinding
import zc.magnifying.glass.with.light.ui.PaintView
import zc.magnifying.glass.with.light.utils.CommonMethod

@AndroidEntryPoint
class ImageActivity : Hilt_ImageActivity() {
    /**
     * Request code that checkAndRequestCameraPermissions passes to requestPermissions.
     */
    private var permissionCameraEditor: Int = 44
    /**
     * Absolute path of the capture file. It stays empty until the first camera tap and is read
     * back by storeImage.
     */
    private var fileUri = ""
    /**
     * Current source image. onCreate, the gallery callback and storeImage each replace it, and the
     * rotate button sets it on paintView again.
     */
    lateinit var bitmap: Bitmap
    /**
     * Kept so that openProgressDialog can dismiss an earlier dialog before it shows a new one.
     */
    private var alertDialog: AlertDialog? = null

    /**
     * The camera writes its picture to the file passed through EXTRA_OUTPUT, so the result intent
     * carries no image. Any non-OK result leaves the current picture in place.
     */
    private val cameraResult =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                storeImage()
            }
        }

    /**
     * A cancelled or failed pick leaves the current image untouched.
     */
    private val onActivityResultGallery =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                val data: Intent? = it.data
                // Null when the picker returns no intent or no URI.
                val imageUri = data?.data
                try {
                    // paintView is hidden while decoding; a failed decode shows the old picture
                    // again. Only IOException is caught here.
                    paintView.visibility = View.GONE
                    bitmap = MediaStore.Images.Media.getBitmap(
                        contentResolver,
                        imageUri
                    )
                    // Passing true to copy gives a mutable ARGB_8888 bitmap, the same form
                    // onCreate produces.
                    bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true)
                    paintView.visibility = View.VISIBLE
                    paintView.setImageBitmap(bitmap)
                } catch (e: IOException) {
                    paintView.visibility = View.VISIBLE
                    firebaseEvent(
                        "error",
                        CommonMethod.setFirebaseEvent(
                            "error gallery fetch image",
                            "failed to open gallery " + e.message
                        )
                    )
                    e.printStackTrace()
                }
            }
        }

    /**
     * Assigned in onCreate. Every listener and result callback uses it, so none of them may run
     * before then.
     */
    lateinit var paintView: PaintView


    private lateinit var binding: ActivityImageBinding


    override var className: String = "ImageActivityLog";

    /**
     * Nothing in this class assigns it; the log call in storeImage is its only reader.
     */
    private var mCurrentPhotoPath: File? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityImageBinding.inflate(layoutInflater)
        setContentView(binding.root)

        AdMobUtil.loadBanner(binding.flBanner, AdSize.BANNER)

        // Decodes the launching intent's image on the main thread, before any listener exists.
        bitmap =
            MediaStore.Images.Media.getBitmap(contentResolver, intent.data)
        bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true)
        paintView = binding.pvZoomImage
        paintView.setImageBitmap(bitmap)
        paintView.scaleType = ImageView.ScaleType.FIT_CENTER
        // Scaling both axes by 1.2 draws the view 20% larger than its laid-out bounds.
        paintView.scaleX = 1.2f
        paintView.scaleY = 1.2f


        // Must follow the paintView assignment, because every listener captures that field.
        listeners()
    }


    private fun listeners() {

        binding.skMagnifier.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // The progress value is passed straight through as a float, so progress 3 becomes
                // 3.0f.
                paintView.setScaleOfMagnifier(progress.toFloat())
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }

        })


        binding.skLoupe.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                paintView.setSizeOfMagnifier(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }

        })


        binding.btnBack.setOnClickListener {
            onBackPressed()
        }
        binding.btnCamera.setOnClickListener {
            firebaseEvent(
                "used_feature", CommonMethod.setFirebaseEvent(
                    "pick by camera", "open camera"
                )
            )
            // When a permission is missing, the request is sent and this tap ends; the user has to
            // tap again after granting it.
            if (checkAndRequestCameraPermissions()) {
                val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                val sharingDir = File("${this.externalCacheDir?.path}${File.separatorChar}share")

                if (!sharingDir.exists()) sharingDir.mkdir()

                val f = File(
                    sharingDir,
                    "IMG_capture.jpg"
                )
                // The same file name is reused on every capture. Deleting and recreating it leaves
                // an empty file, so if the camera writes nothing, decodeFile returns null and
                // storeImage changes nothing.
                if (f.exists())
                    f.delete()

                f.createNewFile()

                fileUri = f.absolutePath

                // The authority string must match the FileProvider declared for the app. The
                // content URI lets the camera app write into this app's cache file.
                takePictureIntent.putExtra(
                    MediaStore.EXTRA_OUTPUT,
                    FileProvider.getUriForFile(
                        this,
                        "zc.magnifying.glass.with.light.fileprovider",
                        f
                    )
                )
                cameraResult.launch(takePictureIntent)
            }
        }

        binding.btnGalleryPick.setOnClickListener {
            firebaseEvent(
                "used_feature", CommonMethod.setFirebaseEvent(
                    "pick by gallery", "open gallery"
                )
            )
            val photoPickerIntent = Intent(Intent.ACTION_PICK)
            photoPickerIntent.type = "image/*"
            onActivityResultGallery.launch(photoPickerIntent)
        }

        binding.btnSave.setOnClickListener {
            paintView.visibility = View.GONE
            paintView.visibility = View.VISIBLE
            firebaseEvent(
                "used_feature", CommonMethod.setFirebaseEvent(
                    "rotate image", "images rotate"
                )
            )
            // All the work switches to Main, since view properties may only be changed on the UI
            // thread.
            CoroutineScope(Dispatchers.IO).launch {
                withContext(Dispatchers.Main) {
                    // Rotation is applied to the view rather than to the bitmap's pixels, so the
                    // same bitmap is set again on every tap.
                    paintView.setImageBitmap(bitmap)
                    // The angle steps 0, 90, 180, 270, then back to 0.
                    paintView.rotationAngle =
                        if (paintView.rotationAngle == 270F) 0F
                        else paintView.rotationAngle + 90F
                    // Starting from 270, the new angle is 0, so the view returns upright.
                    paintView.rotation = paintView.rotationAngle
                }
            }
        }

        binding.btnDraw.setOnClickListener {
            // The tag holds the drawing state as "on" or "off", and the icon is picked before the
            // tag flips. An unset tag becomes "null", which is not "on", so the first tap switches
            // drawing on and shows the edit-off icon.
            if (binding.btnDraw.tag.toString() != "on") binding.btnDraw.icon =
                ContextCompat.getDrawable(
                    this,
                    R.drawable.ic_baseline_edit_off_24
                ) else binding.btnDraw.icon =
                ContextCompat.getDrawable(
                    this,
                    R.drawable.ic_baseline_edit_24
                )
            // drawColor of 0 means no drawing colour has been set yet. Only the first tap logs the
            // event and assigns the purple colour; later taps just toggle.
            if (drawColor == 0) {
                firebaseEvent(
                    "used_feature", CommonMethod.setFirebaseEvent(
                        "user draw", "drawing"
                    )
                )
                drawColor = ContextCompat.getColor(this, R.color.bg_dark_purple)
                binding.btnDraw.tag = if (binding.btnDraw.tag.toString() != "on") "on" else "off"
                paintView.setColor(drawColor)
                paintView.setDraw(binding.btnDraw.tag.toString() == "on")
            } else {
                // Toggles the tag, then gives the view the stored colour and the new on or off
                // state.
                binding.btnDraw.tag = if (binding.btnDraw.tag.toString() != "on") "on" else "off"
                paintView.setColor(drawColor)
                paintView.setDraw(binding.btnDraw.tag.toString() == "on")
            }
        }

    }

    /**
     * Any earlier dialog is dismissed first, so at most one progress dialog is tracked. The
     * transparent window background leaves only the inflated layout visible.
     */
    private fun openProgressDialog() {
        alertDialog?.dismiss()
        val builder = AlertDialog.Builder(this)
        val bindingDialog = DialogProgressBinding.inflate(layoutInflater)
        builder.setView(bindingDialog.root)
        alertDialog = builder.create()
        alertDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        alertDialog?.show()
    }

    /**
     * 0 means no colour has been chosen. The draw button assigns it once and keeps it after that.
     */
    private var drawColor = 0

    private fun storeImage() {
        // Returns null for an empty or unreadable file, and in that case the displayed image is
        // kept.
        val capturedBitmap = BitmapFactory.decodeFile(fileUri)
        if (capturedBitmap != null) {
            paintView.visibility = View.GONE
            log(mCurrentPhotoPath.toString())
            // `bitmap` keeps the capture unrotated while the view receives a rotated copy. The
            // next rotate tap therefore sets the unrotated pixels on the view again.
            bitmap = capturedBitmap
            paintView.visibility = View.VISIBLE
            paintView.setImageBitmap(
                createRotatedBitmap(
                    bitmap
                )
            )
        }
    }

    /**
     * Rotates a quarter turn. Width and height swap, so a 4000x3000 source gives a 3000x4000
     * result.
     */
    private fun createRotatedBitmap(source: Bitmap): Bitmap {
        val matrix = Matrix()
        // The rotation is about the origin; createBitmap shifts the result so it fits its new
        // bounds, and the final true turns on filtering.
        matrix.postRotate(90F)
        return Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)
    }


    /**
     * Returns true only when CAMERA and, below Android 13, WRITE_EXTERNAL_STORAGE are granted.
     * Otherwise it requests the missing ones with code permissionCameraEditor (44) and returns
     * false.
     */
    private fun checkAndRequestCameraPermissions(): Boolean {
        val permissionCamera = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
        val permissionStorage =
            ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)

        val listPermissionsNeeded: MutableList<String> = ArrayList()
        // TIRAMISU is API 33. The storage permission is only requested below it, while the camera
        // permission is checked on every version.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && permissionStorage != PackageManager.PERMISSION_GRANTED)
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)

        if (permissionCamera != PackageManager.PERMISSION_GRANTED)
            listPermissionsNeeded.add(Manifest.permission.CAMERA)

        // If both permissions are missing, one request asks for storage first and camera second.
        return if (listPermissionsNeeded.isNotEmpty()) {
            ActivityCompat.requestPermissions(
                this, listPermissionsNeeded.toTypedArray(),
                permissionCameraEditor
            )
            false
        } else
            true
    }

}
