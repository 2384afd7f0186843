package app.upload

import android.content.Context
import android.net.Uri

import androidx.lifecycle.MutableLiveData

import com.caltedor.android.model.CloudFile

import app.base.BaseViewModel
import app.base.cloudFileFromUri
import app.event.SingleEvent
import app.upload2.CheckMaximumFileSizeExceeded
import app.upload2.GetMaximumFileSize
import app.workflow.isLargerThanMegabytes

import java.io.File
import java.net.URLConnection
import java.util.UUID

import kotlinx.coroutines.launch

/**
 * To manage cloud file upload
 */
class UploadCloudFileViewModel constructor(
    val context: Context,
    checkMaximumFileSizeExceeded: CheckMaximumFileSizeExceeded,
    getMaximumFileSize: GetMaximumFileSize
) : BaseViewModel() {

    // To keep input parameter
    lateinit var paramFilePicker: ParamFilePicker

    // To hold data for temporary storage
    val dataLiveData: MutableLiveData<SingleEvent<Any>> = MutableLiveData()

    // Result cloud file of the upload
    val cloudFileLiveData: MutableLiveData<SingleEvent<CloudFile>> = MutableLiveData()

    // Show message if file size is exceeded
    val fileSizeLimitLiveData: MutableLiveData<SingleEvent<Int>> = MutableLiveData()

    /**
     * If file size limit is exceeded, then report the limit
     * If not editable, then publish the cloud file
     * If editable, then publish the selected data
     */
    fun fileSelected(data: Any?) {
        scope.launch {

            // Check if file size is larger than limit
            if (data is Uri) {
                // The type is guessed from the path's file name only, so a path without a known
                // extension gives null and the 20 MB limit.
                val mimeType = URLConnection.guessContentTypeFromName(data.path)
                // Limit in MegaByte
                val megabyteLimit: Int =
                    if (mimeType != null && mimeType.contains("video")) {
                        // For example, a file named "clip.mp4" guesses "video/mp4" and gets this
                        // 100 MB limit.
                        100
                    } else {
                        20
                    }
                // A null path becomes File(""), which is then size-checked.
                if (File(data.path ?: "").isLargerThanMegabytes(megabyteLimit)) {
                    // Over the limit, the limit in megabytes is reported and nothing else is
                    // published.
                    fileSizeLimitLiveData.value = SingleEvent(megabyteLimit)
                    return@launch
                }
            }

            // 1. If not editable, then nothing to edit
            if (paramFilePicker.editable.not()) {
                // A non-Uri value is cast to CloudFile and throws if it is anything else; a copied
                // file gets a fresh random id.
                val cloudFile = if (data is Uri) cloudFileFromUri(data, context) else (data as CloudFile).copy(
                    id = UUID.randomUUID().toString()
                )
                cloudFileLiveData.value = SingleEvent(cloudFile)
                return@launch
            }

            // 2. If editable and not sure about camera select
            val previewData: Any = data!!
            // The inner launch posts the preview after the current coroutine step; it runs on the
            // same scope as the outer launch.
            scope.launch {
                dataLiveData.value = SingleEvent(previewData)
            }
        }
    }
}
