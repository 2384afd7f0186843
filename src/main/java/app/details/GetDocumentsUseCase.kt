package app.details

import app.base.AppDispatchers
import app.repository.FileRepository
import com.caltedor.android.base.SuspendOperation
import kotlinx.coroutines.withContext

class GetDocumentsUseCase(
    private val fileRepository: FileRepository
) : SuspendOperation<ParamGetDocument, Any?>() {
    override suspend fun execute(
        params: ParamGetDocument
    ): Any? {
            // Runs the repository call on the IO dispatcher so the caller's thread is not blocked;
            // any exception it throws reaches the caller unchanged.
            return withContext(AppDispatchers.ioDispatcher) {
                fileRepository.getDocuments(params.appId, params.recordId)
            }
    }
}
