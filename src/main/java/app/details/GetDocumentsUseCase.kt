/*
 * Fetches a paged list of CloudFile documents for one record by running GetDocumentsCoroutine on
 * the IO dispatcher.
 */
package app.details

import app.base.AppDispatchers
import app.paging.PagedResponse
import app.repository.FileRepository
import app.repository.GetDocumentsCoroutine
import com.caltedor.android.model.CloudFile
import com.caltedor.android.base.SuspendOperation
import kotlinx.coroutines.withContext

class GetDocumentsUseCase(
    private val fileRepository: FileRepository
) : SuspendOperation<ParamGetDocument, PagedResponse<CloudFile>>() {
    override suspend fun execute(
        params: ParamGetDocument
    ): PagedResponse<CloudFile> {
            return withContext(AppDispatchers.ioDispatcher) {
                // The coroutine is built from the app and record ids and invoked at once, and its
                // result is returned unchanged.
                GetDocumentsCoroutine(params.appId, params.recordId, fileRepository)()
            }
    }
}
