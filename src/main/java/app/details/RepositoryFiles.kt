package app.details

import app.base.AppDispatchers
import app.repository.FileRepository
import app.session.AppDataCache
import com.caltedor.android.base.SuspendOperation
import com.caltedor.android.model.ParamGetCloudFiles
import kotlinx.coroutines.withContext

class RepositoryFiles(private val fileRepository: FileRepository) : SuspendOperation<ParamGetCloudFiles, Any?>() {
    override suspend fun execute(input: ParamGetCloudFiles): Any = withContext(AppDispatchers.ioDispatcher) {
        // Overwrites any appID already in the input; with no current app it becomes an empty
        // string.
        input.appID = AppDataCache.currentApp?.id.orEmpty()
        return@withContext fileRepository.getAllRepositoryFiles(input)
    }

}
