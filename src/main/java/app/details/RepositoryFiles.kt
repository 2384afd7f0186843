/*
 * Fetches a page of repository files on the IO dispatcher, writing the cached current app id into
 * the input before passing it to GetAllRepositoryFilesTask.
 */
package app.details

import app.base.AppDispatchers
import app.paging.PagedResponse
import app.repository.FileRepository
import app.repository.GetAllRepositoryFilesTask
import app.session.AppDataCache
import com.caltedor.android.base.SuspendOperation
import com.caltedor.android.model.CloudFile
import com.caltedor.android.model.ParamGetCloudFiles
import kotlinx.coroutines.withContext

class RepositoryFiles(private val fileRepository: FileRepository) : SuspendOperation<ParamGetCloudFiles, PagedResponse<CloudFile>>() {
    override suspend fun execute(input: ParamGetCloudFiles): PagedResponse<CloudFile> = withContext(AppDispatchers.ioDispatcher) {
        // This changes the caller's input object, and sets an empty id when there is no current
        // app.
        input.appID = AppDataCache.currentApp?.id.orEmpty()
        return@withContext GetAllRepositoryFilesTask(fileRepository, input).execute()
    }

}
