/*
 * Fetches the parent hierarchy for the given parameters from SearchRepository as a Result of
 * PagingItem, moving the call off the caller's thread.
 */
package app.search

import app.base.AppDispatchers
import app.event.Result
import com.caltedor.android.custom.paging.PagingItem
import repositories.SearchRepository
import com.caltedor.android.base.SuspendOperation
import com.caltedor.android.model.ParamGetParentHierarchy
import kotlinx.coroutines.withContext

class SearchParentHierarchyUseCase(val repo: SearchRepository) :
    SuspendOperation<ParamGetParentHierarchy, Result<PagingItem>>() {

    /**
     * withContext suspends the caller until the repository call finishes on the IO dispatcher,
     * then resumes it with that Result.
     */
    override suspend fun execute(parameters: ParamGetParentHierarchy): Result<PagingItem> =
        withContext(AppDispatchers.ioDispatcher) {
            // Returns whatever result the repository returns.
            repo.searchParentHierarchy(parameters)
        }
}
