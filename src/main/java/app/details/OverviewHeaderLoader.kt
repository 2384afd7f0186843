package app.details

import app.base.AppDispatchers
import com.caltedor.android.base.SuspendOperation
import kotlinx.coroutines.withContext

class OverviewHeaderLoader : SuspendOperation<ScheduleViewFabParams, Any?>() {

    override suspend fun execute(params: ScheduleViewFabParams): Any? {
        // The options are built on the default dispatcher, so the caller's thread is not used for
        // the work.
        return withContext(AppDispatchers.defaultDispatcher) {
            ScheduleFabOptions(params)
        }
    }

}
