package domain

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Holds the latest result of a use case for observers: [load] runs the work, publishes its
 * outcome on [flow] and hands it back to the caller.
 */
class ResultFlow<T> {
    private val state = MutableStateFlow<T?>(null)

    val flow: StateFlow<T?> get() = state

    suspend fun load(block: suspend () -> T): T = block().also { state.value = it }
}
