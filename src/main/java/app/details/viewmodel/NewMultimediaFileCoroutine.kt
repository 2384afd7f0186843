package app.details.viewmodel

import app.dialog.ChooserResult
import app.dialog.ChooserResult.CloudFileResult
import app.dialog.ChooserResult.PathsResult
import app.event.ErrorResult
import app.event.SingleEvent
import app.event.SuccessResult
import app.form.ParamUploadUIControlFiles
import autosave.FieldValueEvent
import com.caltedor.android.model.CloudFile
import com.caltedor.android.model.MultiMediaView

class NewMultimediaFileCoroutine(private val viewModel: DetailsViewModel,
                                 private val multiMediaView: MultiMediaView,
                                 private val fileSource: ChooserResult) {

    suspend operator fun invoke() {
        // Only one upload runs at a time
        if(viewModel.loadingState.value == true) {
            // Concurrent requests are flagged and dropped rather than queued.
            viewModel.markRecordUpdating()
            return
        }

        viewModel.loadingState.value = true
        val fieldName = multiMediaView.uiField.name
        val urls: ArrayList<String> = when (fileSource) {

            is CloudFileResult -> {
                // Prefers the remote url, then the local path; if neither is set, nothing is
                // added.
                val url: String = fileSource.cloudFile.run { url ?: filePath ?: "" }
                ArrayList<String>().also { if(url.isNotEmpty()) it.add(url) }

            }
            is PathsResult -> {

                val filesMap = HashMap<String, ArrayList<CloudFile>>()
                val cloudFiles = ArrayList(fileSource.paths.map { viewModel.createCloudFile(it) })
                filesMap[fieldName] = cloudFiles

                // On failure the method returns here, so existing files and the record stay
                // untouched.
                when(val result = viewModel
                    .uploadUIControlFiles.execute(ParamUploadUIControlFiles(filesMap))){
                    is ErrorResult -> { viewModel.updateError.value = SingleEvent(result.exception); viewModel.loadingFlag.value = false; return
                    }
                    is SuccessResult -> {
                        // Throws if the upload result omits this field.
                        ArrayList<String>().apply {  addAll(result.data.controlFiles[fieldName]!!)}
                    }
                }
            }
        }

        // New urls are appended after the existing ones, so earlier files keep their order, e.g.
        // [a, b] plus [c] gives [a, b, c].
        val existingFiles: ArrayList<String> = multiMediaView.data
            .map { it!!.url }.let(::ArrayList)
            .apply { addAll(urls); }

        val formula = HashMap<String, Any?>()
        formula[fieldName] = existingFiles

        // The profile picture is updated before the record is saved, using the same combined list.
        viewModel.updateProfilePicture(formula,multiMediaView.uiField,existingFiles)
        viewModel.updateRecord(FieldValueEvent(multiMediaView.uiField, formula))
    }
}
