/*
 * Fetches a record's photos from the file repository on the IO dispatcher. The result is returned
 * as a paged response of cloud files.
 */
package app.details

import app.base.AppDispatchers
import app.paging.PagedResponse
import app.repository.FileRepository
import app.repository.getPhotos
import com.caltedor.android.model.CloudFile
import com.caltedor.android.base.SuspendOperation
import kotlinx.coroutines.withContext

/**
 * Loads the photos attached to a record.
 */
class GetPhotos(
    private val fileRepository: FileRepository
) : SuspendOperation<ParamGetPhoto, PagedResponse<CloudFile>>() {

    /**
     * Passes appId and recordId from the parameter straight to the repository.
     */
    override suspend fun execute(document: ParamGetPhoto): PagedResponse<CloudFile> =
        withContext(AppDispatchers.ioDispatcher) {
            fileRepository.getPhotos(document.appId, document.recordId)
        }
}
