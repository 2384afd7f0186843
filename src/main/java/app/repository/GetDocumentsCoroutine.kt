/*
 * Wraps one paged fetch of a folder's cloud files from a FileRepository in an object that is
 * called like a function.
 */
package app.repository

import app.paging.PagedResponse
import com.caltedor.android.model.CloudFile
import com.caltedor.android.model.ParamGetCloudFiles

class GetDocumentsCoroutine(
    private val folderId: String,
    private val pageToken: String,
    private val source: FileRepository
) {

    /**
     * Passes the folder id and page token through unchanged and returns the repository's paged
     * response as it is.
     */
    suspend operator fun invoke(): PagedResponse<CloudFile> {
        // remaining parameters keep their defaults
        return source.getPagedCloudFiles(
            ParamGetCloudFiles(
                folderId,
                2,
                pageToken,
                2
            )
        )
    }
}
