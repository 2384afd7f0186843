package app.form

import android.content.Context
import app.base.AppDispatchers
import app.base.cloudFileFromUriString
import app.delete.ErrorReporter
import app.event.ErrorResult
import app.event.SuccessResult
import app.repository.FileRepository
import app.repository.uploadFile
import app.ui.util.isVideo as isVideoFile
import app.upload2.UploadVideo
import com.caltedor.android.base.SuspendOperation
import com.caltedor.android.model.vimeo.VimeoVideo
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Uploads every control file that has no url yet, one at a time (videos through the video uploader,
 * other files through the file repository), and maps each field to the urls of its files.
 */
class UploadUIControlFilesUseCase(
    private val fileRepo: FileRepository,
    private val uploadVideo: UploadVideo,
    private val context: Context,
) : SuspendOperation<ParamUploadUIControlFiles, UploadUIControlFilesResult>() {

    override suspend fun execute(param: ParamUploadUIControlFiles): UploadUIControlFilesResult =
        withContext(AppDispatchers.ioDispatcher) {
            try {
                val controlFiles = param.controlFiles

                val mapUploadedFiles = HashMap<String, ArrayList<String>>()

                // Files are handled one by one, so one field's failure stops the whole run and no
                // partial map is returned.
                for ((fieldKey, listOfCloudFiles) in controlFiles) {

                    val urlListForField = ArrayList<String>()

                    // mapIndexed is used only for the index; the url is collected through the side
                    // list, and the mapped results are unused.
                    val addComResultsForField = listOfCloudFiles.mapIndexed { index, file ->

                        val url: String = if (!file.url.isNullOrEmpty()) {
                            file.url
                        } else if (!file.filePath.isNullOrEmpty() && file.isVideoFile()) {

                            val uploadVideoResult = uploadVideo(File(file.filePath))
                            when (uploadVideoResult) {
                                is ErrorResult -> {
                                    // Throwing here lets the outer catch turn the video failure
                                    // into the use case's error result.
                                    throw uploadVideoResult.exception
                                }
                                is SuccessResult -> {
                                    val vimeoVideo = uploadVideoResult.data as VimeoVideo

                                    val cloudFile = vimeoVideo.link.cloudFileFromUriString(context)

                                    // replace the old file with the uploaded file data
                                    listOfCloudFiles[index] = cloudFile

                                    // A null url after upload throws and is reported like any
                                    // other failure.
                                    cloudFile.url!!
                                }
                            }
                        } else {
                            // Files without a local path that are not already uploaded also go
                            // through this path, whatever their type.
                            val webFiles = fileRepo.uploadFile(file)

                            webFiles.url!!
                        }

                        urlListForField.add(url)
                    }

                    mapUploadedFiles[fieldKey] = urlListForField
                }

                SuccessResult(
                    ResultUploadUIControlFiles(
                        controlFiles = mapUploadedFiles,
                    )
                )
            } catch (e: Exception) {
                ErrorReporter.reportAndWrap("UploadUIControlFiles", e, e)
            }
        }

}
