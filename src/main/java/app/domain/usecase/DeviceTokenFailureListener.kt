/*
 * Logs a failed Task at error level and resumes the waiting coroutine with null. If the completion
 * listener already resumed it, the resulting exception is logged at debug level and dropped.
 */
package app.domain.usecase

import app.workflow.Logger
import com.google.android.gms.tasks.OnFailureListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class DeviceTokenFailureListener(
    private val continuation: Continuation<String?>,
) : OnFailureListener {
    override fun onFailure(exception: Exception) {
        Logger.error("getDeviceToken", "Device token initialize failed -> $exception")
        try {
            continuation.resume(null)
        }catch (e:Exception) { Logger.debug("getDeviceToken", e.message.toString()) }
    }
}
