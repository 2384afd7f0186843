// Stand-in for Firebase Crashlytics (it needs a Firebase app, which there is none of under
// Robolectric): keeps the custom keys, user id and log lines, and writes reports to the Android log.
package com.google.firebase.crashlytics

import android.util.Log

class FirebaseCrashlytics private constructor() {
    private val customKeys = LinkedHashMap<String, String>()

    @Volatile
    private var collectionEnabled = false

    @Volatile
    private var userId: String? = null

    fun setCrashlyticsCollectionEnabled(enabled: Boolean) {
        collectionEnabled = enabled
    }

    fun setCustomKey(key: String, value: String) {
        synchronized(customKeys) { customKeys[key] = value }
    }

    fun setCustomKey(key: String, value: Int) = setCustomKey(key, value.toString())

    fun setCustomKey(key: String, value: Long) = setCustomKey(key, value.toString())

    fun setCustomKey(key: String, value: Boolean) = setCustomKey(key, value.toString())

    fun setUserId(identifier: String) {
        userId = identifier
    }

    fun log(message: String) {
        if (collectionEnabled) Log.i(TAG, message)
    }

    fun recordException(throwable: Throwable) {
        if (collectionEnabled) {
            val keys = synchronized(customKeys) { customKeys.toString() }
            Log.e(TAG, "user=$userId keys=$keys", throwable)
        }
    }

    companion object {
        private const val TAG = "Crashlytics"
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = instance
    }
}
