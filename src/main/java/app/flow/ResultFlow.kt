package app.flow

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/** Runs the blocks handed to it one at a time and hands back each block's result. */
class ResultFlow<T> {
    private val mutex = Mutex()

    suspend fun execute(block: suspend () -> T): T = mutex.withLock { block() }
}
