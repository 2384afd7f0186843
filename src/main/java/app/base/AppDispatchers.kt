package app.base

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

/**
 * The coroutine dispatchers the app runs its work on, in one place.
 */
object AppDispatchers {
    @JvmStatic
    val ioDispatcher: CoroutineDispatcher get() = Dispatchers.IO

    @JvmStatic
    val defaultDispatcher: CoroutineDispatcher get() = Dispatchers.Default

    @JvmStatic
    val mainDispatcher: MainCoroutineDispatcher get() = Dispatchers.Main
}
