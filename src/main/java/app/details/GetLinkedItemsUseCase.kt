/*
 * Runs the linked-items search from SearchRepository on the IO dispatcher and returns its
 * ApiResponse unchanged.
 */
package app.details

import app.base.AppDispatchers
import repositories.SearchRepository
import com.caltedor.android.base.SuspendOperation
import com.caltedor.android.model.ApiResponse
import com.caltedor.android.model.LinkedItem
import com.caltedor.android.model.ParamGetLinkedItems
import kotlinx.coroutines.withContext

class GetLinkedItemsUseCase(
    private val repository: SearchRepository
) : SuspendOperation<ParamGetLinkedItems, ApiResponse<ArrayList<LinkedItem>>>() {
    override suspend fun execute(
        items: ParamGetLinkedItems
    ): ApiResponse<ArrayList<LinkedItem>> {
        return withContext(AppDispatchers.ioDispatcher) {
            // There is no try/catch here, unlike GetLinkedFormInfoUseCase, so any exception from
            // the repository reaches the caller.
            repository.searchLinekdItems(items)
        }
    }
}
