package fcm

import app.event.ErrorResult
import app.event.SuccessResult
import app.workflow.Logger
import com.caltedor.android.notification.FcmService

private const val TAG = "FcmService"

/**
 * Reloads the global cache and, if that succeeds, sends the registration token to the server
 * and logs the result.
 */
suspend fun SendRegistrationTokenCoroutine(service: FcmService, token: String?) {
    // If the global cache reload fails, the token is not sent to the server at all.
    if (!service.reloadGlobalCache.execute(Any()))
        return
    // A null token yields a null result, which matches neither branch below, so nothing is logged.
    val result = token?.let { service.updateServerDeviceID.execute(it) }
    when (result) {
        is SuccessResult<*> -> Logger.debug(TAG, "Send Registration Token To Server Success ($token) : ${result.data}")
        is ErrorResult -> Logger.error(TAG, "Sending Registration Token To Server Failed ($token) : ${result.exception}")
        else -> {}
    }
}
