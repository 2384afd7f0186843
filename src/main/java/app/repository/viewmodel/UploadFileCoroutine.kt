/*
 * Sets the file's cloudFileType to 3, then uploads it through uploadCloudFile.
 */
package app.repository.viewmodel

import com.caltedor.android.model.CloudFile

internal suspend fun RepositoryViewerViewModel.uploadFile(file: CloudFile) {
    file.cloudFileType = 3
    uploadCloudFile.execute(file)
}
