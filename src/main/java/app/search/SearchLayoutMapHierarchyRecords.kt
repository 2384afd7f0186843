/*
 * Runs the repository's layout-map hierarchy search on the IO dispatcher and returns its result
 * typed only as Any, so callers must cast it.
 */
package app.search

import app.base.AppDispatchers
import repositories.SearchRepository
import com.caltedor.android.base.SuspendOperation
import com.caltedor.android.model.ParamGetPagedLayoutMapRecords
import kotlinx.coroutines.withContext

class SearchLayoutMapHierarchyRecords(private val repo: SearchRepository) :
    SuspendOperation<ParamGetPagedLayoutMapRecords, Any>() {
    override suspend fun execute(parameter: ParamGetPagedLayoutMapRecords): Any {
        return withContext(AppDispatchers.ioDispatcher) {
            repo.searchLayoutMapListSchemaHierarchy(parameter)
        }
    }
}
