/*
 * Lets the user into MainActivity only once the permissions in `permissions` are granted. Allow
 * runs permission(), which either moves on at once or launches the system request. The request's
 * result, and any return from the settings screen opened through settingDialogLauncher, are
 * checked again by permissionManager, and a pass re-enters permission() to reach goNext. Exit
 * closes every activity in the task.
 */
package zc.magnifying.glass.with.light.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import zc.magnifying.glass.with.light.R
import zc.magnifying.glass.with.light.databinding.ActivityPermissionBinding

class PermissionActivity : BaseActivity() {

   override var className: String = "PermissionActivity"

    private val binding : ActivityPermissionBinding by lazy {
        ActivityPermissionBinding.inflate(layoutInflater)
    }

    /**
     * Both launchers are property initializers, so they are registered while the activity is being
     * constructed, before it starts, as the Activity Result API requires.
     */
    private val storagePermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            if (permissionManager.isPermissions(this, it, getString(R.string.storage_permission_msg), settingDialogLauncher)) permission()
        }

    private val settingDialogLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (permissionManager.isPermissions(this, permissions)) permission()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.toolbar.title = getString(R.string.app_name)
        binding.btnAllow.setOnClickListener { permission() }
        binding.btnExit.setOnClickListener { finishAffinity() }
    }

    private fun goNext() {
        startActivity(Intent(this,MainActivity::class.java))
        // finishAffinity also closes this screen, so Back from MainActivity does not come back
        // here.
        finishAffinity()
    }


    private fun permission() {
        if (permissionManager.isPermissions(this, permissions)) {
            goNext()
        } else {
            storagePermissionLauncher.launch(permissions)
        }
    }
}
