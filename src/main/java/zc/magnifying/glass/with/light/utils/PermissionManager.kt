/*
 * Checks runtime permissions. The first isPermissions asks whether every listed permission is
 * already granted. The second reads the map that a multiple-permission request returns and, on any
 * refusal, shows a dialog that leads to the app's settings. One shared instance comes from
 * getInstance.
 */
package zc.magnifying.glass.with.light.utils

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import zc.magnifying.glass.with.light.R
import zc.magnifying.glass.with.light.databinding.DialogPermissionBinding

class PermissionManager private constructor() {

    companion object {
        private var manager: PermissionManager? = null

        /**
         * Created on the first call and reused after that.
         */
        fun getInstance() = manager ?: PermissionManager().also { manager = it }
    }

    /**
     * For an empty array, all returns true, so an empty array counts as all granted.
     */
    fun isPermissions(context: Context, permissions: Array<String>) = permissions.all {
        ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * With any permission refused, shows the permission dialog, whose positive button opens this
     * app's settings through settingsLauncher, and returns false.
     */
    fun isPermissions(
        activity: Activity,
        results: Map<String, Boolean>,
        message: String,
        settingsLauncher: ActivityResultLauncher<Intent>
    ): Boolean {
        // An empty results map also passes, because all over no values is true.
        if (results.values.all { it }) return true
        val binding = DialogPermissionBinding.inflate(activity.layoutInflater)
        val dialog = AlertDialog.Builder(activity).setView(binding.root).create()
        binding.tvTitle.text = activity.getString(R.string.permission_required)
        binding.tvMsg.text = message
        binding.btnPositive.setOnClickListener {
            dialog.dismiss()
            settingsLauncher.launch(
                Intent(
                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", activity.packageName, null)
                )
            )
        }
        binding.btnNegative.setOnClickListener { dialog.dismiss() }
        dialog.show()
        // Returns false whichever button is pressed afterwards; the caller learns the settings
        // outcome only through settingsLauncher's own callback.
        return false
    }
}
