package kotlinx.coroutines

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * The coroutine builders in the call form the project's code uses: each takes its arguments as
 * written, with a mask whose bits say which of them are left to their defaults, and hands them on
 * to the kotlinx.coroutines function it stands for.
 */
object a_2 {

    /** Job(parent): a new active job, a child of [parent] when bit 1 of [mask] is clear. */
    @JvmStatic
    fun a(parent: Job?, mask: Int, marker: Any?): CompletableJob =
        Job(if (mask and 1 != 0) null else parent)

    /** ensureActive: throws the job's cancellation cause when the context's job is no longer active. */
    @JvmStatic
    fun e(context: CoroutineContext) {
        context.ensureActive()
    }

    /**
     * launch: starts [block] in [scope] without blocking and returns its job. Bit 1 of [mask]
     * leaves the context empty, bit 2 starts by default; otherwise [start] is the start mode's
     * ordinal.
     */
    @JvmStatic
    fun i(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: Int,
        block: suspend CoroutineScope.() -> Unit,
        mask: Int,
        marker: Any?
    ): Job = scope.launch(
        if (mask and 1 != 0) EmptyCoroutineContext else context!!,
        if (mask and 2 != 0) CoroutineStart.DEFAULT else CoroutineStart.values()[start],
        block
    )

    /** runBlocking: runs [block] on the calling thread until it completes and returns its result. */
    @JvmStatic
    fun <T> k(context: CoroutineContext?, block: suspend CoroutineScope.() -> T, mask: Int, marker: Any?): T =
        runBlocking(if (mask and 1 != 0) EmptyCoroutineContext else context!!, block)
}
