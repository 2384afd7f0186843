// Stand-in for Firebase Remote Config (firebase-config can't be had): keeps defaults and
// activated values in memory; fetching has no server, so a fetch completes with no new values.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.remoteconfig.internal.ConfigCache
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import remoteconfig.RemoteConfigSettings

class FirebaseRemoteConfig private constructor() {
    /** Executor the settings and defaults are applied on. */
    @JvmField
    val c: Executor = Executors.newSingleThreadExecutor()

    /** Defaults cache. */
    @JvmField
    val f = ConfigCache()

    /** Values fetched but not yet activated. */
    private val fetched = ConfigCache()

    private val active = HashMap<String, String>()

    @Volatile
    var settings: RemoteConfigSettings? = null

    /** Activates the last fetched values; true when there were any. */
    fun a(): Task<Boolean> {
        val container = fetched.container ?: return Tasks.forResult(false)
        synchronized(active) {
            active.clear()
            container.configs.keys().forEach { active[it] = container.configs.getString(it) }
        }
        fetched.container = null
        return Tasks.forResult(true)
    }

    fun fetch(): Task<Void?> = Tasks.forResult(null)

    fun fetchAndActivate(): Task<Boolean> = a()

    fun getString(key: String): String =
        synchronized(active) { active[key] } ?: f.container?.configs?.optString(key, null) ?: ""

    fun getBoolean(key: String): Boolean = getString(key).equals("true", ignoreCase = true)

    fun getLong(key: String): Long = getString(key).toLongOrNull() ?: 0L

    companion object {
        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance
    }
}
