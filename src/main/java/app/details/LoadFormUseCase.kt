/*
 * Runs a record search with the given parameters on the IO dispatcher and returns whatever the
 * repository gives back, typed as Any?.
 */
package app.details

import app.base.AppDispatchers
import repositories.SearchRepository
import com.caltedor.android.base.SuspendOperation
import com.caltedor.android.model.SearchRequestParameter
import kotlinx.coroutines.withContext

class LoadFormUseCase(
    private val repository: SearchRepository
) : SuspendOperation<SearchRequestParameter, Any?>() {
    override suspend fun execute(parameter: SearchRequestParameter): Any? {
        return withContext(AppDispatchers.ioDispatcher) {
            repository.searchRecord(parameter)
        }
    }
}
