/*
 * Suspends on the main dispatcher for the timeout the fragment's view model reports, then
 * dismisses the fragment. The sheet therefore closes only after that delay has elapsed without
 * cancellation.
 */
package addentity

import app.base.AppDispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class BottomSheetSelsarioWork(private val fragment: TelsaNiaBottomSheetFragment) {

    suspend fun run() {
        withContext(AppDispatchers.mainDispatcher){
            BottomSheetSelsarioRefresh(fragment).run()
        }

        fragment.dismiss()
    }

    private class BottomSheetSelsarioRefresh(private val fragment: TelsaNiaBottomSheetFragment) {
        suspend fun run() {
            val timeout = fragment.viewModel.getTimeoutMillis()
            delay(timeout)
        }
    }
}
