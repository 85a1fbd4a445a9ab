/*
 * Covers PermissionActivity's allow and exit buttons. When every permission the activity lists is
 * already granted, allow opens MainActivity and finishes. Otherwise allow requests them, and
 * refusing all of them shows a dialog. The dialog's positive button opens this app's details
 * settings, and its negative button only dismisses it. Coming back from settings checks the
 * permissions again, so granting them meanwhile leads home even with a cancelled result. The
 * activity is built lazily after setUp resets the statics.
 */
package zc.magnifying.glass.with.light

import android.app.Activity
import android.content.pm.PackageManager
import android.provider.Settings
import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import zc.magnifying.glass.with.light.activity.MainActivity
import zc.magnifying.glass.with.light.activity.PermissionActivity

@RunWith(RobolectricTestRunner::class)
class PermissionActivityTest {
    private val activity by lazy { Robolectric.buildActivity(PermissionActivity::class.java).setup().get() }

    @Before
    fun setUp() = resetAppState()

    /**
     * Grants exactly the permissions the activity asks for, spread from its own permissions array.
     */
    private fun grant() = shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*activity.permissions)

    private fun allow() = activity.findViewById<View>(R.id.btn_allow).performClick()

    /** Allow, then the user refuses every permission asked for. */
    private fun refuse() {
        // Feeds the activity's permission callback the request allow just made, with the same code
        // and names and every result set to PERMISSION_DENIED.
        allow()
        val request = shadowOf(activity).lastRequestedPermission
        activity.onRequestPermissionsResult(
            request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED }
        )
    }

    @Test
    fun allowWithPermissionsGrantedOpensHomeAndClearsTheTask() {
        grant()
        // Everything is already granted, so allow goes straight home.
        allow()
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun refusalShowsTheDialogWhoseSettingsReturnRechecks() {
        refuse()
        // The refused request covered every permission the activity lists, in the same order.
        assertEquals(activity.permissions.toList(), shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(dialog.isShowing)
        assertEquals(activity.getString(R.string.permission_required), dialog.findViewById<TextView>(R.id.tv_title).text)
        assertEquals(activity.getString(R.string.storage_permission_msg), dialog.findViewById<TextView>(R.id.tv_msg).text)

        dialog.findViewById<View>(R.id.btn_positive).performClick()
        assertFalse(dialog.isShowing)
        // Settings is started for a result, so its return is delivered back through receiveResult
        // below.
        val settings = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.action)
        assertEquals("package:${activity.packageName}", settings.intent.dataString)

        grant()
        // The result code is RESULT_CANCELED, yet the screen still opens home, because the
        // permissions granted just before are checked again.
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_CANCELED, null)
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
    }

    @Test
    fun negativeDismissesAndExitClosesTheApp() {
        refuse()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        dialog.findViewById<View>(R.id.btn_negative).performClick()
        assertFalse(dialog.isShowing)
        // The negative button only dismisses the dialog; the activity stays open until exit is
        // pressed.
        assertFalse(activity.isFinishing)

        activity.findViewById<View>(R.id.btn_exit).performClick()
        assertTrue(activity.isFinishing)
    }
}
