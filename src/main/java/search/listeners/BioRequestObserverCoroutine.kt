package search.listeners

import app.base.AppDispatchers
import com.caltedor.android.view.search.fragment.EntitySearchFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Waits for the view model's timeout on the main dispatcher,
 * then closes the screen.
 */
class BioRequestObserverCoroutine(private val fragment: EntitySearchFragment) {
    /**
     * If the calling coroutine is cancelled during the wait, closeScreen is never reached.
     * closeScreen runs on the caller's context, not the main dispatcher.
     */
    suspend fun run() {
        // Wait on the main dispatcher
        withContext(AppDispatchers.mainDispatcher) {
            BioRequestDelayCoroutine(fragment).run()
        }

        // Then close the screen
        fragment.closeScreen()
    }

    /**
     * Suspends for the view model's timeout.
     */
    class BioRequestDelayCoroutine(private val fragment: EntitySearchFragment) {
        suspend fun run() {
            // A zero or negative timeout returns at once.
            delay(fragment.viewModel.getSessionTimeoutMillis())
        }
    }
}
