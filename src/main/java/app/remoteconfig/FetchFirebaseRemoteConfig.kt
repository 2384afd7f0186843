/*
 * Fetches Firebase Remote Config as a suspend operation returning Result<Boolean>. execute
 * switches to the IO dispatcher and calls fetchConfig, which turns the Task completion listener
 * into a suspending call. With activate set, it uses fetchAndActivate; otherwise it only fetches.
 * The Boolean task result is ignored, so success always yields true. An exception from a failed
 * task is caught and passed to ErrorReporter.reportAndWrap, whose return value becomes the result.
 */
package app.remoteconfig

import app.base.AppDispatchers
import app.delete.ErrorReporter
import app.event.Result
import app.event.SuccessResult
import com.caltedor.android.base.SuspendOperation
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.withContext

class FetchFirebaseRemoteConfig(private val remoteConfig: FirebaseRemoteConfig) :
    SuspendOperation<ParamFetchFirebaseRemoteConfig, Result<Boolean>>() {
    override suspend fun execute(param: ParamFetchFirebaseRemoteConfig): Result<Boolean> {
        return withContext(AppDispatchers.ioDispatcher) {
            try {
                val result = fetchConfig(param)
                SuccessResult(result)
            } catch (exp: Exception) {
                val message = "FetchFirebaseRemoteConfig"
                ErrorReporter.reportAndWrap(message, exp, exp)
            }
        }
    }

    private suspend fun fetchConfig(param: ParamFetchFirebaseRemoteConfig): Boolean {
        // Suspends until the listener fires, then either resumes with true or rethrows the task's
        // exception at this point.
        return suspendCoroutine {
            if (param.activate) {
                remoteConfig.fetchAndActivate().addOnCompleteListener { task: Task<Boolean> ->
                    if (task.isSuccessful) {
                        it.resume(true)
                    } else {
                        it.resumeWithException(task.exception!!)
                    }
                }
            } else {
                remoteConfig.fetch().addOnCompleteListener { task: Task<Void?> ->
                    if (task.isSuccessful) {
                        it.resume(true)
                    } else {
                        it.resumeWithException(task.exception!!)
                    }
                }
            }
        }
    }
}
