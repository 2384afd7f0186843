/*
 * Stamps the file in place with the shown record's id and type, then uploads it.
 */
package app.details.viewmodel

import com.caltedor.android.model.CloudFile

suspend fun uploadFileCoroutine(
    file: CloudFile,
    viewModel: DetailsViewModel
) {
    file.apply {
        recordID = viewModel.recordId
        recordTypeID = viewModel.recordTypeId
        cloudFileType = 2
    }
    viewModel.uploadCloudFile.execute(file)
}
