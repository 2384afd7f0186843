package app.details

import app.base.AppDispatchers
import app.repository.FileRepository
import com.caltedor.android.base.SuspendOperation
import kotlinx.coroutines.withContext

/**
 * Loads the photos attached to a record; a null result passes through unchanged.
 */
class GetPhotos(
    private val fileRepository: FileRepository
) : SuspendOperation<ParamGetPhoto, List<DocumentEntity>?>() {

    override suspend fun execute(document: ParamGetPhoto): List<DocumentEntity>? =
        withContext(AppDispatchers.ioDispatcher) {
            fileRepository.getPhotos(document.appId, document.recordId)
        }
}
