package app.search

import app.base.AppDispatchers
import repositories.SearchRepository
import com.caltedor.android.base.SuspendOperation
import com.caltedor.android.model.ParamGetParentHierarchy
import kotlinx.coroutines.withContext

/**
 * Runs the parent hierarchy search on the IO dispatcher, so callers on the main thread are not
 * blocked.
 */
class SearchParentHierarchyUseCase(val repo: SearchRepository) :
    SuspendOperation<ParamGetParentHierarchy, Any?>() {

    override suspend fun execute(parameters: ParamGetParentHierarchy): Any? =
        withContext(AppDispatchers.ioDispatcher) {
            // Returns whatever the repository returns, including null.
            repo.searchParentHierarchy(parameters)
        }
}
