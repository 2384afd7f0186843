/*
 * Runs GetScheduleFabOptions with the given parameters on AppDispatchers.defaultDispatcher and
 * returns its result as Any?, suspending the caller until it finishes.
 */
package app.details

import app.base.AppDispatchers
import com.caltedor.android.base.SuspendOperation
import kotlinx.coroutines.withContext

class OverviewHeaderLoader : SuspendOperation<ParamScheduleViewDetailsFabOptions, Any?>() {

    override suspend fun execute(params: ParamScheduleViewDetailsFabOptions): Any? {
        return withContext(AppDispatchers.defaultDispatcher) {
            GetScheduleFabOptions(params).execute()
        }
    }

}
