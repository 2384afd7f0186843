/*
 * Extends FileRepository to request paged cloud files with fixed type codes, passing fielExtension
 * as recordID.
 */
package app.repository

import com.caltedor.android.model.ParamGetCloudFiles

suspend fun FileRepository.getPhotos(folderId: String, fielExtension: String) =
    getPagedCloudFiles(
        ParamGetCloudFiles(appID = folderId, cloudFileType = 2, recordID = fielExtension, fileType = 1)
    )
