/*
 * Holds one repository and query, and each execute call builds a fresh paged cloud-file response
 * with its own load-state LiveData.
 */
package app.repository

import app.paging.PagedResponse
import com.caltedor.android.model.CloudFile
import com.caltedor.android.model.ParamGetCloudFiles

class GetAllRepositoryFilesTask(
    private val repository: FileRepository,
    private val files: ParamGetCloudFiles
) {
    fun execute(): PagedResponse<CloudFile> {
        return repository.getPagedCloudFiles(files)
    }
}
