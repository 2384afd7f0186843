/*
 * Sends Timber log calls to Crashlytics for every priority except verbose, debug and info, first
 * tagging the report with the priority, the tag and the current client and app ids from
 * AppDataCache, then logging the message and recording any throwable.
 */
package app.factory

import android.util.Log
import app.session.AppDataCache
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

class CrashlyticsTree(private val crashlytics: FirebaseCrashlytics) : Timber.Tree() {
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        // Verbose, debug and info messages are not sent to Crashlytics
        if (priority != Log.INFO && priority != Log.DEBUG && priority != Log.VERBOSE) {
            // The custom keys are set before the log and the exception are recorded, so both carry
            // them.
            crashlytics.setCustomKey("priority", priority)
            tag?.let { crashlytics.setCustomKey("tag", it) }
            AppDataCache.currentClient?.let { crashlytics.setCustomKey("ClientId", it.id) }
            AppDataCache.currentApp?.let { crashlytics.setCustomKey("AppId", it.id) }
            crashlytics.log(message)
            t?.let { crashlytics.recordException(it) }
        }
    }
}
