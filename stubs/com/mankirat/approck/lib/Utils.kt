// Stand-in for the maker's approck library (com.mankirat.approck.lib.Utils): shared callbacks,
// the connection check, the no-internet dialog and ad event reports.
package com.mankirat.approck.lib

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle

object Utils {
    /** The no-internet dialog on screen, if any; callers dismiss and clear it. */
    var alertDialog: AlertDialog? = null

    /** Set by the app: starts buying the given subscription product. */
    var buySubscription: ((String) -> Unit)? = null

    /** Set by the app: told whether the user has paid, after billing answers. */
    var purchaseCallback: ((Boolean) -> Unit)? = null

    /** Set by the app: receives this library's events (name and parameters). */
    var firebaseEventCallback: ((String, Bundle?) -> Unit)? = null

    /** Whether the device has a connected network right now. */
    @Suppress("DEPRECATION")
    fun isConnected(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        return manager?.activeNetworkInfo?.isConnected == true
    }

    fun hasInternetConnection(context: Context, callback: (Boolean) -> Unit) {
        callback(isConnected(context))
    }

    /** Shows a "no internet" dialog whose button closes it and runs [callback]. */
    fun internetDialog(activity: Activity, callback: () -> Unit) {
        alertDialog?.dismiss()
        val dialog = AlertDialog.Builder(activity)
            .setTitle("No internet connection")
            .setMessage("Please check your internet connection and try again.")
            .setCancelable(false)
            .setPositiveButton("OK") { _, _ ->
                alertDialog = null
                callback()
            }
            .create()
        alertDialog = dialog
        dialog.show()
    }

    fun loadError(adType: AdType, code: Int, message: String?) =
        report("ad_load_error", adType, code, message)

    fun loadSuccess(adType: AdType) = report("ad_load_success", adType)

    fun showError(adType: AdType, code: Int, message: String?) =
        report("ad_show_error", adType, code, message)

    fun showSuccess(adType: AdType) = report("ad_show_success", adType)

    private fun report(event: String, adType: AdType, code: Int? = null, message: String? = null) {
        val bundle = Bundle()
        bundle.putString("ad_type", adType.name)
        if (code != null) bundle.putInt("error_code", code)
        if (message != null) bundle.putString("error_message", message)
        firebaseEventCallback?.invoke(event, bundle)
    }
}
