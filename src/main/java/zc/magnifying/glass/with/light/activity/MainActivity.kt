/*
 * Drives the home screen: onCreate inflates the binding and then wires the click listeners. The
 * buttons start the camera, the gallery picker, the subscription and video screens, or open the
 * drawer, and the drawer items rate, share or subscribe. A picked image returns through
 * onActivityResultGallery, which opens ImageActivity with the image's Uri. updateUi hides the
 * remove-ads button for premium users, and back closes an open drawer before it offers the exit
 * dialog.
 */
package zc.magnifying.glass.with.light.activity

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.GravityCompat
import dagger.hilt.android.AndroidEntryPoint
import zc.magnifying.glass.with.light.R
import zc.magnifying.glass.with.light.databinding.ActivityMainBinding
import zc.magnifying.glass.with.light.databinding.DialogExitBinding
import zc.magnifying.glass.with.light.utils.CommonMethod

/**
 * Home screen: opens the live and image magnifiers, and from the drawer the tutorial, rating,
 * sharing and subscription.
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {
    override var className: String = "MainActivity"
    private lateinit var binding: ActivityMainBinding

    /**
     * Registered as a field initializer because the androidx result API requires registration
     * before the activity reaches STARTED; registering from inside a click would throw.
     */
    private val onActivityResultGallery =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            val imageUri = it.data?.data
            // A cancelled pick, or a result without a Uri, opens nothing.
            if (it.resultCode == RESULT_OK && imageUri != null) {
                startActivity(Intent(this, ImageActivity::class.java).setData(imageUri))
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        listeners()
    }

    private fun listeners() {
        binding.btnLiveMagnifier.setOnClickListener {
            startActivity(Intent(this, CameraActivity::class.java))
        }
        binding.btnImageMagnifier.setOnClickListener {
            val photoPickerIntent = Intent(Intent.ACTION_PICK)
            photoPickerIntent.type = "image/*"
            onActivityResultGallery.launch(photoPickerIntent)
        }
        binding.imgNavigation.setOnClickListener {
            binding.drawerLayout.openDrawer(GravityCompat.START)
        }
        binding.imgRemoveAds.setOnClickListener {
            startActivity(Intent(this, SubscriptionActivity::class.java))
        }
        binding.ivCrossPromotion.setOnClickListener { CommonMethod.openPlayStore(this) }

        binding.includeNavMenu.txtHome.setOnClickListener {
            binding.drawerLayout.closeDrawer(GravityCompat.START)
        }
        binding.includeNavMenu.txtHowToUse.setOnClickListener {
            startActivity(
                Intent(this, VideoActivity::class.java).putExtra(VideoActivity.FROM_SETTING, true)
            )
        }
        binding.includeNavMenu.txtRateUs.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(storeLink())))
        }
        binding.includeNavMenu.txtShare.setOnClickListener {
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "text/plain"
            // The shared text is the app name, a colon and the store link. createChooser lets the
            // user pick the target app each time.
            shareIntent.putExtra(Intent.EXTRA_TEXT, "${getString(R.string.app_name)}: ${storeLink()}")
            startActivity(Intent.createChooser(shareIntent, getString(R.string.share)))
        }
        binding.includeNavMenu.txtSubscribe.setOnClickListener {
            startActivity(Intent(this, SubscriptionActivity::class.java))
        }
    }

    /**
     * Built from packageName, so the link always points at the installed package's own store
     * listing.
     */
    private fun storeLink() = "https://play.google.com/store/apps/details?id=$packageName"

    override fun updateUi(isPremium: Boolean) {
        super.updateUi(isPremium)
        // Premium users have nothing to remove, so the button is hidden. Otherwise it is shown,
        // which also undoes an earlier hide.
        binding.imgRemoveAds.visibility = if (isPremium) View.GONE else View.VISIBLE
    }

    override fun onBackPressed() {
        // An open drawer takes the first back press; back offers to leave only when the drawer is
        // closed.
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START)
        } else {
            exitDialog()
        }
    }

    private fun exitDialog() {
        val bindingDialog = DialogExitBinding.inflate(layoutInflater)
        val dialog = AlertDialog.Builder(this).setView(bindingDialog.root).create()
        bindingDialog.txtYes.setOnClickListener {
            dialog.dismiss()
            // finishAffinity closes this activity and the activities below it in the task that
            // share its affinity, not just the home screen.
            finishAffinity()
        }
        bindingDialog.txtNo.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }
}
