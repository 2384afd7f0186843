/*
 * Wraps the repository count call as a suspend operation that turns any thrown exception into an
 * ErrorResult.
 */
package app.search.count

import app.base.AppDispatchers
import app.event.ErrorResult
import app.event.Result
import app.event.SuccessResult
import repositories.SearchRepository
import com.caltedor.android.base.SuspendOperation
import com.caltedor.android.model.SearchCountRequestParameter
import kotlinx.coroutines.withContext

class SearchCounts(private val repo: SearchRepository) :
    SuspendOperation<SearchCountRequestParameter, Result<Any>>() {

    override suspend fun execute(parameter: SearchCountRequestParameter): Result<Any> =
        withContext(AppDispatchers.ioDispatcher) {
            try {
                // Only the HashMap class is checked at runtime, so a result of another class fails
                // inside the try and becomes an ErrorResult. Key and value types are not checked.
                @Suppress("UNCHECKED_CAST")
                val counts = repo.searchCounts(parameter) as HashMap<String, Any>
                SuccessResult(counts)
            } catch (e: Exception) {
                ErrorResult(e)
            }
        }

}
