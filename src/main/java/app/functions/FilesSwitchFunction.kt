package app.functions

import androidx.lifecycle.LiveData
import app.repository.viewmodel.RepositoryViewerViewModel
import app.session.AppDataCache
import com.caltedor.android.model.CloudFile

/**
 * For the client id the viewer is switched to, the live list of that client's stored files in the
 * current app.
 */
class FilesSwitchFunction(private val viewModel: RepositoryViewerViewModel) : (Long) -> LiveData<List<CloudFile>> {
    override fun invoke(clientId: Long): LiveData<List<CloudFile>> =
        viewModel.getLocalFilesObservable.fileRepository.cloudFileDao
            .getCloudFilesLiveData(clientId, AppDataCache.currentApp?.id ?: "")
}
