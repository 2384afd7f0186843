package app.workflow

import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * The executors paged lists load and deliver on: background pools for loading, the main thread
 * for delivering.
 */
object AppExecutors {
    @JvmStatic
    val backgroundExecutor: Executor = Executors.newFixedThreadPool(3)

    @JvmStatic
    val fetchExecutor: Executor get() = backgroundExecutor

    @JvmStatic
    val networkExecutor: Executor = Executors.newFixedThreadPool(3)

    @JvmStatic
    val serialExecutor: Executor = Executors.newSingleThreadExecutor()

    @JvmStatic
    val mainExecutor: Executor = MainThreadExecutor(0)

    @JvmStatic
    val mainThread: Executor get() = mainExecutor

    @JvmStatic
    val notifyExecutor: Executor get() = mainExecutor
}
