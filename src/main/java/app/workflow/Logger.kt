/*
 * Wraps Timber with level-prefixed "key->value" messages. Exceptions treated as expected are
 * logged at debug level instead of error: cancellation and network failures, plus
 * RecordNotFoundWithPin in logException.
 */
package app.workflow

import com.caltedor.android.model.NetworkException
import com.caltedor.android.model.RecordNotFoundWithPin
import timber.log.Timber
import java.util.concurrent.CancellationException

object Logger {

    @JvmStatic
    fun debug(key: String, value:String?){
        Timber.d("Debug: %s->%s", key, value)
    }

    @JvmStatic
    fun debugThrowable(key: String, throwable: Throwable){
        Timber.d(throwable, "Debug: %s->%s", key, throwable.message)
    }

    @JvmStatic
    fun error(key: String, value:String?){
        Timber.e(String.format("Error: %s->%s", key, value))
    }

    @JvmStatic
    fun errorThrowable(key: String, throwable: Throwable){
        // Coroutine cancellation on the JVM uses this CancellationException type, so cancelled
        // coroutines land at debug level.
        if(throwable is CancellationException || throwable is NetworkException) debugThrowable(key, throwable)
        else Timber.e(throwable, "Error: %s->%s", key, throwable.message)
    }

    @JvmStatic
    fun info(key: String, value: String) {
        Timber.i("Info: %s->%s", key, value)
    }

    @JvmStatic
    fun logException(key: String, exception: Exception) {
        if(exception is NetworkException || exception is CancellationException || exception is RecordNotFoundWithPin){
            debugThrowable(key, exception)
        }else{
            // Only other exceptions reach here; errorThrowable repeats its own cancellation and
            // network checks and then logs at error level.
            errorThrowable(key, exception)
        }
    }

    @JvmStatic
    fun warn(key: String, value: String) {
        Timber.w("Warn: %s->%s", key, value)
    }

    @JvmStatic
    fun warnThrowable(key: String, throwable: Throwable) {
        Timber.w(throwable,"Warn: %s->%s", key, throwable.message)
    }
}
