/*
 * Suspends the calling coroutine for the view model's timeout in milliseconds, then returns
 * without further work.
 */
package app.addedit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class SetSelsarioCoroutine(

        private val fragment: TelsaNiaFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val delayMillis = fragment.viewModel.getTimeoutMillis()

        delay(delayMillis)
    }
}
