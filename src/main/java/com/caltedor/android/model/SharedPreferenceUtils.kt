/*
 * Wraps Android SharedPreferences to store, read and clear string, Boolean and Int values in a
 * named private preference file. Each call opens the file by prefName with MODE_PRIVATE, so a
 * writer and a reader must pass the same name and key to share data. Writes use apply(), which
 * updates memory at once and persists to disk asynchronously.
 */
package com.caltedor.android.model

import android.content.Context

object SharedPreferenceUtils {

  /**
   * A null context makes this a no-op, as in the Boolean and Int overloads.
   */
  fun saveIntoPreference(context: Context?, prefName: String, key: String, value: String) {
    context?.let {
      val sharedPref = it.getSharedPreferences(prefName, Context.MODE_PRIVATE)
      with(sharedPref.edit()) {
        putString(key, value)
        apply()
      }
    }
  }

    fun saveIntoPreference(context: Context?, prefName: String, key: String, value: Boolean) {
        context?.let {
            val sharedPref = it.getSharedPreferences(prefName, Context.MODE_PRIVATE)
            with(sharedPref.edit()) {
                putBoolean(key, value)
                apply()
            }
        }
    }
    fun saveIntoPreference(context: Context?, prefName: String, key: String, value: Int) {
        context?.let {
            val sharedPref = it.getSharedPreferences(prefName, Context.MODE_PRIVATE)
            with(sharedPref.edit()) {
                putInt(key, value)
                apply()
            }
        }
    }

    fun retrieveFromPreference(context: Context, prefName: String, key: String, defaultValue: Int): Int {
        val sharedPref = context.getSharedPreferences(prefName, Context.MODE_PRIVATE)
        return sharedPref.getInt(key, defaultValue)
    }
    fun retrieveFromPreference(context: Context, prefName: String, key: String, defaultValue: Boolean): Boolean {
        val sharedPref = context.getSharedPreferences(prefName, Context.MODE_PRIVATE)
        // The contains check makes an absent key return false even when defaultValue is true.
        return sharedPref.contains(key) && sharedPref.getBoolean(key, defaultValue)
    }
  /**
   * Returns defValue when context is null or the key is missing.
   */
  fun retrievFromPreference(context: Context?, prefName: String, key: String, defValue: String): String? {
    context?.let {
      val sharedPref = it.getSharedPreferences(prefName, Context.MODE_PRIVATE)
      return sharedPref.getString(key, defValue)
    }
    return defValue
  }

  /**
   * Removes every key in the named file, not just one.
   */
  fun clearPreference(context: Context, prefName: String) {
    val sharedPref = context.getSharedPreferences(prefName, Context.MODE_PRIVATE)
    with(sharedPref.edit()) {
      clear()
      apply()
    }
  }
}
