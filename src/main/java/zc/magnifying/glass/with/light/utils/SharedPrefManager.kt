/*
 * Reads and writes booleans in one private preferences file. putBoolean uses apply, which updates
 * memory at once and writes to disk in the background.
 */
package zc.magnifying.glass.with.light.utils

import android.content.Context

class SharedPrefManager(context: Context) {
    private val preferences = context.getSharedPreferences("magnifier_prefs", Context.MODE_PRIVATE)

    fun getBoolean(key: String, defaultValue: Boolean) = preferences.getBoolean(key, defaultValue)

    fun putBoolean(key: String, value: Boolean) = preferences.edit().putBoolean(key, value).apply()
}
