package app.util

import app.workflow.Logger

/** Records errors the app recovers from (non-fatal ones) in the app's error log. */
object AppExceptionLogger {
    private const val TAG = "NonFatalError"

    @JvmStatic
    fun logNonFatalError(throwable: Throwable) = Logger.errorThrowable(TAG, throwable)
}
