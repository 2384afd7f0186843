package api

import okhttp3.RequestBody

import com.caltedor.android.model.vimeo.VimeoVideo

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HEAD
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Url

/**
 * The HEAD and PATCH calls follow the tus resumable upload protocol, so each must send the
 * Tus-Resumable header and PATCH must send an Upload-Offset equal to the offset read by HEAD. Both
 * return Response of Void, so callers read status and headers rather than a body. uploadVideo and
 * the project call use paths relative to the base URL, while the tus calls take the upload address
 * returned by the server. The method named deleteVideo sends a PUT, not a DELETE, to the project
 * video path.
 */
interface VimeoApi {
    /**
     * Function          : headUpload
     * Parameter         : authorization, headerAccept,tusResumable, url to perform HEAD operation on
     * Description       : Get the offset the upload process should start at
     * Return Value      : Response<Void>
     *
     */
    @HEAD
    suspend fun headUpload(@Header("Authorization") authorization: String,
                           @Header("Accept") accept: String,
                           @Header("Tus-Resumable") tusResumable: String,
                           @Url url: String): Response<Void>

    /**
     * Function          : patchUpload
     * Parameter         : authorization, accept, contentType, tusResumable, uploadOffset, url, body
     * Description       : Upload the video data to a URL given by uploadVideo
     * Return Value      : Response<Void>
     *
     */
    @PATCH
    suspend fun patchUpload(@Header("Authorization") authorization: String,
                            @Header("Accept") accept: String,
                            @Header("Content-Type") contentType: String,
                            @Header("Tus-Resumable") tusResumable: String,
                            @Header("Upload-Offset") uploadOffset: String,
                            @Url url: String,
                            @Body body: RequestBody): Response<Void>

    /**
     * Function          : uploadVideo
     * Parameter         : authorization, contentType, accept, video
     * Description       : Create Vimeo Upload with the request body
     * Return Value      : Response<VimeoVideo>
     *
     */
    @POST("me/videos")
    suspend fun uploadVideo(@Header("Authorization") authorization: String,
                            @Header("Content-Type") contentType: String,
                            @Header("Accept") accept: String,
                            @Body video: VimeoVideo): Response<VimeoVideo>

    /**
     * Function          : deleteVideo
     * Parameter         : authorization, userId, projectId, videoID
     * Description       : Sends a PUT for a particular video within a project folder
     * Return Value      : Response<Void>
     *
     */
    @PUT("users/{user_id}/projects/{project_id}/videos/{video_id}")
    suspend fun deleteVideo(@Header("Authorization") authorization: String,
                            @Path("user_id") userId: String,
                            @Path("project_id") projectId: String,
                            @Path("video_id") videoId: String): Response<Void>
}
