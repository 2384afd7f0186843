/*
 * Declares the suspend operations for creating a Vimeo video, sending its file, checking it and
 * moving it to a folder, each returning a Result wrapper.
 */
package upload.repo

import app.event.Result
import com.caltedor.android.model.vimeo.Upload
import com.caltedor.android.model.vimeo.VimeoVideo

interface VimeoUploadRepo {
    suspend fun moveVideoToFolder(token: String, videoId: String, projectId: String, folderId: String): Result<Boolean>

    suspend fun uploadVideo(token: String, upload: Upload, filePath: String): Result<Boolean>

    suspend fun createVideo(token: String, video: VimeoVideo): Result<VimeoVideo>

    suspend fun verifyVideo(token: String, videoId: String): Result<Boolean>
}
