/*
 * Persists one AuthInfo as Gson JSON under the key .authState in the private AuthStore preferences
 * file, with an in-memory copy in front of it. Reads go to the file only while the cache is empty,
 * and clear removes both copies.
 */
package app.auth

import android.content.Context
import android.content.SharedPreferences

import com.google.gson.Gson
import com.alderen.oauth2.model.AuthInfo

import org.json.JSONException

class SharedPrefsAuthStore(context: Context) : AuthStore {
    private val prefs: SharedPreferences = context.applicationContext.getSharedPreferences("AuthStore", Context.MODE_PRIVATE)
    private var cachedAuthInfo: AuthInfo? = null
    private val gson: Gson = dj.c_2().apply {
        k = false
        h = "yyyy-MM-dd'T'HH:mm:ss"
    }.a()

    override fun clear() {
        prefs.edit().remove(".authState").apply()
        cachedAuthInfo = null
    }

    /**
     * The cache is updated at once, while apply writes to disk asynchronously.
     */
    override fun saveAuthInfo(newValue: AuthInfo) {
        cachedAuthInfo = newValue
        prefs.edit().putString(".authState", gson.toJson(newValue)).apply()
    }

    override fun loadAuthInfo(): AuthInfo? {
        if (cachedAuthInfo == null) {
                val authInfoJson = prefs.getString(".authState", null)
                // Absent or blank JSON yields null, which leaves the cache empty, so the next load
                // reads the file again.
                cachedAuthInfo = if (authInfoJson.isNullOrBlank()) {
                    null
                } else {
                    try {
                        gson.fromJson(authInfoJson, AuthInfo::class.java)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        null
                    }
                }
        }
        return cachedAuthInfo
    }


}
