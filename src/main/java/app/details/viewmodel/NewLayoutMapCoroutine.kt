/*
 * Uploads one local file and stores the returned reference in a record field. The extension
 * launches invoke on the view model's scope. invoke checks loadingState, uploads a one-entry map
 * keyed by the field name, and on success passes a field-name-to-reference map to updateRecord. On
 * error it publishes the exception in updateError and clears loadingFlag.
 */
package app.details.viewmodel

import app.event.ErrorResult
import app.event.SingleEvent
import app.event.SuccessResult
import app.form.ParamUploadUIControlFiles
import autosave.FieldValueEvent
import com.caltedor.android.model.CloudFile
import com.caltedor.android.model.UIField
import kotlinx.coroutines.launch

/** Uploads the layout image at [filePath] and stores it in [uiField] of the record. */
fun DetailsViewModel.newLayoutMap(uiField: UIField, filePath: String) =
    scope.launch { NewLayoutMapCoroutine(this@newLayoutMap, uiField, filePath)() }

class NewLayoutMapCoroutine(private val viewModel: DetailsViewModel,
                            private val uiField: UIField,
                            private val filePath:String) {

    suspend operator fun invoke() {
        // Only one upload runs at a time
        if(viewModel.loadingState.value == true) {
            // While loadingState is true, this request is dropped: the file is not uploaded and
            // only markRecordUpdating runs.
            viewModel.markRecordUpdating()
            return
        }

        viewModel.loadingState.value = true
        val fieldName = uiField.name
        // The upload takes a map from field name to files, and the result's controlFiles is keyed
        // the same way.
        val cloudFile = viewModel.createCloudFile(filePath)
        val filesMap = HashMap<String, ArrayList<CloudFile>>()
        filesMap[fieldName] = arrayListOf(cloudFile)

        when(val result = viewModel.uploadUIControlFiles.execute(ParamUploadUIControlFiles(filesMap))) {

            is ErrorResult ->{ viewModel.updateError.value = SingleEvent(result.exception); viewModel.loadingFlag.value = false }
            is SuccessResult -> {
                val controlFiles = result.data.controlFiles[fieldName]!!
                ArrayList<String>().plus(controlFiles)
                val formula = HashMap<String, Any?>()
                   // Only the first returned reference is stored, so a result of ["r1","r2"] puts
                   // "r1" in the field.
                   formula[fieldName] = result.data.controlFiles[fieldName]?.firstOrNull()
                viewModel.updateRecord(FieldValueEvent(uiField, formula))
            }
        }
    }
}
