/*
 * Wraps one SharedPreferences instance for string reads, with or without a default, and for string
 * writes.
 */
package app.session

import android.content.SharedPreferences

class PreferencesStore {
  val prefs: SharedPreferences

  constructor(prefs: SharedPreferences) {
    this.prefs = prefs
  }

  fun getString(key: String?): String? {
    return prefs.getString(key, null)
  }

  fun getString(key: String, defaultValue: String?): String? {
    return prefs.getString(key, defaultValue)
  }

  fun putString(key: String, value: String) {
    val editor: SharedPreferences.Editor = prefs.edit()
    editor.putString(key, value)
    // apply() updates the in-memory values at once and writes to disk asynchronously, so no
    // success result is returned.
    editor.apply()
  }

}
