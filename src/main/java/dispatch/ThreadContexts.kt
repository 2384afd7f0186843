package dispatch

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/** Returned by [updateThreadContext] when the context has no thread-context elements. */
val NO_THREAD_ELEMENTS = Any()

private fun threadElements(context: CoroutineContext): List<ThreadContextElement<Any?>> =
    context.fold(ArrayList()) { list, element ->
        @Suppress("UNCHECKED_CAST")
        if (element is ThreadContextElement<*>) list.add(element as ThreadContextElement<Any?>)
        list
    }

/** Installs the context's thread-context elements on this thread; returns what they replaced. */
fun updateThreadContext(context: CoroutineContext, countOrElement: Any?): Any? {
    val elements = threadElements(context)
    if (elements.isEmpty()) return NO_THREAD_ELEMENTS
    return elements.map { it.updateThreadContext(context) }
}

/** Puts back what [updateThreadContext] replaced, in reverse order. */
fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
    if (oldState === NO_THREAD_ELEMENTS || oldState !is List<*>) return
    val elements = threadElements(context)
    for (i in elements.indices.reversed()) elements[i].restoreThreadContext(context, oldState[i])
}

/** A continuation resumed through a dispatcher; [countOrElement] tells its thread-context elements. */
class DispatchedContinuation<in T>(@JvmField val continuation: Continuation<T>) : Continuation<T> by continuation {
    @JvmField
    val countOrElement: Any? = threadElements(continuation.context).size
}

/** The coroutine of a scope block: its result goes on to [uCont]. */
open class ScopeCoroutine<in T>(override val context: CoroutineContext, @JvmField val uCont: Continuation<T>) : Continuation<T> {
    /** Completes with proposedUpdate; there are no children to wait for, so the state is returned. */
    fun makeCompletingOnce(proposedUpdate: Any?): Any? = proposedUpdate

    override fun resumeWith(result: Result<T>) = uCont.resumeWith(result)
}
