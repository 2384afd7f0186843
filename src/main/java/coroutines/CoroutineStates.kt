package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/** A named marker value for coroutine states. */
class Symbol(private val name: String) {
    override fun toString() = name
}

/** Completion state of a coroutine that is done but still waits for its children. */
val COMPLETING_WAITING_CHILDREN = Symbol("COMPLETING_WAITING_CHILDREN")

/** Completion state of a coroutine that failed with [cause]. */
open class CompletedExceptionally(@JvmField val cause: Throwable) {
    override fun toString() = "CompletedExceptionally[$cause]"
}

/** The value a completion state carries (states here are stored unboxed). */
fun Any?.unboxState(): Any? = this

/** A task whose outcome is kept as a state: a value, or [CompletedExceptionally]. */
abstract class DispatchedTask<T> {
    abstract fun takeState(): Any?

    open fun getExceptionalResult(state: Any?): Throwable? = (state as? CompletedExceptionally)?.cause

    @Suppress("UNCHECKED_CAST")
    open fun <T> getSuccessfulResult(state: Any?): T = state as T
}

/** A continuation that keeps thread-context state while it runs undispatched. */
interface UndispatchedCompletion {
    fun saveThreadContext(context: CoroutineContext, oldValue: Any?)

    /** Clears the saved state; true when the caller should restore the thread context itself. */
    fun clearThreadContext(): Boolean
}

/** Hands oldValue to this continuation when it keeps thread context, and returns it; else null. */
fun Continuation<*>.updateUndispatchedCompletion(context: CoroutineContext, oldValue: Any?): UndispatchedCompletion? =
    (this as? UndispatchedCompletion)?.also { it.saveThreadContext(context, oldValue) }

/** Reports an exception no handler in the context took, to the thread's uncaught-exception handler. */
fun handleCoroutineExceptionImpl(context: CoroutineContext, exception: Throwable) {
    val thread = Thread.currentThread()
    thread.uncaughtExceptionHandler?.uncaughtException(thread, exception)
}
