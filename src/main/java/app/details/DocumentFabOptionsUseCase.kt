package app.details

import app.base.AppDispatchers
import com.caltedor.android.base.SuspendOperation
import kotlinx.coroutines.withContext

/**
 * Wraps the input in a TabLayoutDataLoader on the default dispatcher; nothing else is computed.
 */
class DocumentFabOptionsUseCase : SuspendOperation<MenuListResult, Any>() {

    override suspend fun execute(input: MenuListResult): Any =
        withContext(AppDispatchers.defaultDispatcher) {

            TabLayoutDataLoader(input)
        }
}
