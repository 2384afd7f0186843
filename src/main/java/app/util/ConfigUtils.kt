package app.util

import android.content.Context
import android.preference.PreferenceManager

/**
 * Device-local settings (spoof time-out, read-out-loud and the like) kept in the app's default
 * shared preferences, where other code also reads them.
 */
object ConfigUtils {

    @JvmStatic
    fun saveInt(context: Context, key: String, value: Int) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(key, value).apply()
    }

    @JvmStatic
    fun saveBoolean(context: Context, key: String, value: Boolean) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, value).apply()
    }

    @JvmStatic
    fun getInt(context: Context, key: String, defaultValue: Int): Int =
        PreferenceManager.getDefaultSharedPreferences(context).getInt(key, defaultValue)
}
