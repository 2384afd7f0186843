/*
 * Uploads a local video file to Vimeo in four steps: create a video entry, upload the file, verify
 * the upload, then move the video into a folder. Each step runs only after the previous one
 * succeeds, and the first failure's exception is returned as an ErrorResult.
 */
package app.upload2

import app.base.AppDispatchers
import app.event.ErrorResult
import app.event.Mapping
import app.event.Result
import app.event.SuccessResult
import app.session.AppDataCache
import com.caltedor.android.model.vimeo.VimeoVideo
import com.caltedor.android.model.vimeo.Upload
import kotlinx.coroutines.withContext
import java.io.File
import upload.repo.VimeoUploadRepo

class UploadVideo(val vimeoUploadRepo: VimeoUploadRepo) : Mapping<File, Result<VimeoVideo>>(){

    override suspend fun execute(parameters: File): Result<VimeoVideo> = withContext(AppDispatchers.ioDispatcher){

        // Without cached Vimeo settings no request is made, since both the token and the folder
        // path come from them.
        val vimeoSettings = AppDataCache.vimeoSettings ?: return@withContext ErrorResult(NullPointerException("Client secret can't be null"))
        val upload = Upload()
        upload.size = parameters.length()
        upload.filePath = parameters.path
        // file name without its extension
        val name = parameters.name.let {name ->
                val index = name.lastIndexOf(".")
                // Cuts at the last dot, so "clip.final.mp4" becomes "clip.final"; a name without a
                // dot is kept whole.
                return@let if(index != -1) name.substring(0, index) else name
            }
        val video = VimeoVideo(name, "", upload)
        val clientSecret = vimeoSettings.vimeoToken
        val videoResult = vimeoUploadRepo.createVideo(clientSecret!!, video)

        if(videoResult is SuccessResult){ // if the video was created

            val uploadData = videoResult.data.upload!!
            val uploadURL = parameters.path

            val uploadResult = vimeoUploadRepo.uploadVideo(clientSecret, uploadData, uploadURL) // upload the video

            if(uploadResult is ErrorResult){
                return@withContext ErrorResult(uploadResult.exception)
            }

            val verifyResult = vimeoUploadRepo.verifyVideo(clientSecret, videoResult.data.upload?.uploadLink!!) // verify video

            if(verifyResult is ErrorResult){
                return@withContext ErrorResult(verifyResult.exception)
            }

            val url = videoResult.data.uri!!  // move video to another folder
            val videoId = url.split("/").first()
            // Path segments are read by position: "/users/12/projects/34" splits into "", "users",
            // "12", "projects", "34", which gives userId "12" and projectID "34".
            val vimeoPair = vimeoSettings.vimeoURI?.split("/")
            val userId = vimeoPair?.get(2) ?: ""
            val projectID = vimeoPair?.get(4) ?: ""
            val moveResult = vimeoUploadRepo.moveVideoToFolder(clientSecret, userId, projectID, videoId)

            if(moveResult is ErrorResult){
                return@withContext ErrorResult(moveResult.exception)
            }
        }

        // On full success this is the creation result, not the result of a later step; a failed
        // creation is returned unchanged.
        return@withContext videoResult
    }
}
