/*
 * Resumes a waiting coroutine when a Play services Task completes: with the task's String result
 * on success, or with null otherwise. A failed task also triggers the paired failure listener, and
 * resuming a continuation twice throws. Such exceptions are logged at debug level and swallowed.
 */
package app.domain.usecase

import app.workflow.Logger
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class DeviceTokenCompleteListener(
    private val continuation: Continuation<String?>,
) : OnCompleteListener<String> {
    override fun onComplete(task: Task<String>) {
        if(task.isSuccessful) {
            try {
                continuation.resume(task.result)
            }catch (e:Exception) { Logger.debug("getDeviceToken", e.message.toString()) }
        }
        else try {
            continuation.resume(null)
        }catch (e:Exception) { Logger.debug("getDeviceToken", e.message.toString()) }
    }
}
