/*
 * Holds the state of a file repository screen. loadAllFiles fetches a paged file list for the
 * current filter and publishes it to filesData. deleteFile removes a file: on success it emits a
 * one-shot deletion event and reloads the list, and on failure it emits a one-shot error event.
 * files is derived from recordId through switchMap, so each new recordId replaces the source that
 * files follows.
 */
package app.repository.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import app.base.BaseViewModel
import app.details.FileRepositoryHolder
import app.details.RepositoryFiles
import app.event.ErrorResult
import app.event.SingleEvent
import app.event.SuccessResult
import app.fab.GetFabOptions
import app.filepicker.FileCategoryDialog
import app.functions.FilesSwitchFunction
import app.paging.PagedResponse
import app.upload2.DeleteCloudFile
import app.upload2.UploadCloudFile
import com.caltedor.android.model.CloudFile
import com.caltedor.android.model.FabOption
import com.caltedor.android.model.ParamGetCloudFiles
import kotlinx.coroutines.launch

/**
 * File repository viewer
 */
class RepositoryViewerViewModel constructor(
    val getRepositoryFiles: RepositoryFiles,
    val getLocalFilesObservable: FileRepositoryHolder,
    val getRepositoryFabOptions: GetFabOptions,
    val uploadCloudFile: UploadCloudFile,
    val deleteCloudFile: DeleteCloudFile
) : BaseViewModel() {

    /**
     * Record whose files are shown; source of [files].
     */
    val recordId = MediatorLiveData<Long>()

    val fabOptions = MutableLiveData<ArrayList<FabOption>>()

    val errorEvents = MutableLiveData<SingleEvent<ErrorResult>>()

    val deletedFileEvents = MutableLiveData<SingleEvent<CloudFile>>()

    val files: LiveData<List<CloudFile>> = Transformations.switchMap(recordId, FilesSwitchFunction(this))

    val filesData = MutableLiveData<PagedResponse<CloudFile>>()

    /**
     * Starts as category 0 with isRecordFiles false. loadAllFiles reads it inside its coroutine,
     * so set it before calling loadAllFiles.
     */
    var filter: FileCategoryDialog.FileCategoryParam =
        FileCategoryDialog.FileCategoryParam(0, false)

    fun deleteFile(file: CloudFile) {
        scope.launch {
            val result = deleteCloudFile.execute(file.id)
            when (result) {
                is SuccessResult -> {
                    deletedFileEvents.value = SingleEvent(file)
                    // The reload runs only after a successful delete, so filesData is refreshed
                    // with the file already removed.
                    loadAllFiles()
                }
                is ErrorResult -> {
                    errorEvents.value = SingleEvent(result)
                }
            }
        }
    }

    fun loadAllFiles() {
        scope.launch {
            val param = ParamGetCloudFiles(
                fileType = 0,
                cloudFileType = filter.category,
                query = if (filter.isRecordFiles) "RecordId:* AND TypeId:*" else "*"
            )
            filesData.value = getRepositoryFiles.execute(param)
        }
    }
}
