package config

import android.content.Context
import androidx.preference.PreferenceManager

/**
 * The face capture settings (spoof and detection time-outs, camera facing, read-out), kept in the
 * app's default shared preferences, where the settings screen reads them back.
 */
object ConfigUtils {
    @JvmStatic
    fun getInt(context: Context, key: String, defaultValue: Int): Int =
        PreferenceManager.getDefaultSharedPreferences(context).getInt(key, defaultValue)

    @JvmStatic
    fun saveInt(context: Context, key: String, value: Int) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(key, value).apply()
    }

    @JvmStatic
    fun saveBoolean(context: Context, key: String, value: Boolean) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, value).apply()
    }
}
