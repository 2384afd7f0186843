package app.details

import app.base.AppDispatchers
import com.caltedor.android.base.SuspendOperation
import kotlinx.coroutines.withContext

/**
 * Builds the details screen's tabs with a TabLayoutDataLoader on the default dispatcher.
 */
class DocumentFabOptionsUseCase : SuspendOperation<TabLayoutViewParams, TabLayoutViewResult>() {

    override suspend fun execute(input: TabLayoutViewParams): TabLayoutViewResult =
        withContext(AppDispatchers.defaultDispatcher) {

            TabLayoutDataLoader(input).execute()
        }
}
