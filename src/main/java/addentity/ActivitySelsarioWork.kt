/*
 * Suspends on the main dispatcher for the timeout the activity's view model reports, then finishes
 * the activity. run must be called from a coroutine, and the finish happens only after the full
 * delay has passed without cancellation.
 */
package addentity

import app.base.AppDispatchers
import com.caltedor.android.view.telsaNia.TelsaNiaActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class ActivitySelsarioWork(private val activity: TelsaNiaActivity) {

    suspend fun run() {
        withContext(AppDispatchers.mainDispatcher){
            ActivitySelsarioRefresh(activity).run()
        }

        activity.finish()
    }

    private class ActivitySelsarioRefresh(private val activity: TelsaNiaActivity) {
        suspend fun run() {
            val timeout = activity.getViewModel().getTimeoutMillis()
            delay(timeout)
        }
    }
}
