/*
 * Small helpers used elsewhere in the app. They build a timestamped image path in a Magnifier
 * folder on external storage, wrap one key and value in a Bundle for events, open a store link
 * taken from remote config, and compute a time one day ahead.
 */
package zc.magnifying.glass.with.light.utils

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import zc.magnifying.glass.with.light.activity.BaseActivity

object CommonMethod {

    //    new file path save
    fun getSavedFilePath(): File {
        // Uses the root of shared external storage. The result of mkdirs is ignored, and the
        // returned File has not been created yet.
        val path = Environment.getExternalStorageDirectory().absolutePath + "/Magnifier"
        val file = File(path)
        file.mkdirs()
        // The name has millisecond resolution, so each save gets its own file. An existing file
        // is deleted so the caller writes a fresh one.
        val imgFile = File(file, SimpleDateFormat("yyyyMMddHHmmssSSS'.jpg'").format(Date()))
        if (imgFile.exists()) {
            imgFile.delete()
        }
        return imgFile
    }

    fun setFirebaseEvent(key: String, value: String): Bundle {
        return Bundle().apply {
            putString(key, value)
        }
    }

    fun openPlayStore(context: BaseActivity) {
        try {
            val playStoreUrl = context.firebaseRemoteConfig.getString("floating_button_link")
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(playStoreUrl))
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        } catch (anfe: ActivityNotFoundException) {
            val appId = context.firebaseRemoteConfig.getString("com.aq.excelviewer.xlspreadsheets.xlsreader.xlsfiles.xlsviewer.xlsfilereader.excelreader")
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appId"))
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }

    /**
     * Returns epoch milliseconds one calendar day from now. Calendar rolls month and year ends
     * over, so the last day of a month moves to the first of the next.
     */
    fun getNextDay(): Long {
        val cal = Calendar.getInstance()
        cal.time = Date()
        cal.add(Calendar.DATE, +1)
        return cal.time.time
    }
}
