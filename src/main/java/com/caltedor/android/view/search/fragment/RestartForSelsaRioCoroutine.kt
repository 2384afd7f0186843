/*
 * Suspends for the view model's session timeout in milliseconds, then returns without doing
 * anything else itself.
 */
package com.caltedor.android.view.search.fragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class RestartForSelsaRioCoroutine(private val fragment: EntitySearchFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val sessionTimeout = fragment.viewModel.getSessionTimeoutMillis()
        delay(sessionTimeout)
    }
}
