/*
 * Implements the Vimeo upload operations as one request each through the injected VimeoApi, adding
 * "bearer" before the caller's token on every call. Create, upload and verify also send the Vimeo
 * API version 3.4 accept header. Each method turns a 2xx response into SuccessResult and any other
 * status into an ErrorResult carrying the raw HTTP status message, logging either way. Exceptions
 * thrown during a call are caught, logged and returned as ErrorResult, so callers only receive
 * Results. The class keeps no state besides the service, so it imposes no call order of its own.
 */
package upload.repo

import api.VimeoApi
import app.event.ErrorResult
import app.event.Result
import app.event.SuccessResult
import app.workflow.Logger
import app.workflow.readFileBytes
import com.caltedor.android.model.vimeo.Upload
import com.caltedor.android.model.vimeo.VimeoVideo
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

class VimeoUploadRepoImp(
    private val vimeoApiService: VimeoApi
) : VimeoUploadRepo {
    override suspend fun moveVideoToFolder(token: String, videoId: String, projectId: String, folderId: String): Result<Boolean> {
        return try {
            val response = vimeoApiService.deleteVideo(
                "bearer $token",
                videoId,
                projectId,
                folderId
            )

            // Only the status code decides the outcome here; the body is never read, so any 2xx
            // gives SuccessResult(true).
            if (response.isSuccessful) {
                Logger.debug("UploadRepoImp", "Vimeo moved to folder success -> Status Code: ${response.raw().code} -> Message: ${response.raw().message}")
                SuccessResult(true)
            } else {
                Logger.error("UploadRepoImp", "Exception while moving vimeo video: ${response.raw().message}")

                ErrorResult(Exception(response.raw().message))
            }
        } catch(ex: Exception) {
            Logger.error("UploadRepoImp", "Exception while moving vimeo video: $ex")
            ErrorResult(ex)
        }
    }

    override suspend fun uploadVideo(token: String, upload: Upload, filePath: String): Result<Boolean> {
        return try {
            // A null or empty link returns an ErrorResult wrapping NullPointerException before the
            // file is read or any request is sent.
            if (upload.uploadLink.isNullOrEmpty()) {
                ErrorResult(NullPointerException("Upload Link is missing!!"))
            } else {
                // The bytes at filePath are read into memory and sent as a single PATCH body,
                // whose media type matches the tus content type sent below.
                val bytes = readFileBytes(filePath)
                val body = RequestBody.create("application/offset+octet-stream".toMediaTypeOrNull(), bytes)

                val response = vimeoApiService.patchUpload(
                    authorization = "bearer $token",
                    accept = "application/vnd.vimeo.*+json;version=3.4",
                    contentType = "application/offset+octet-stream",
                    tusResumable = "1.0.0",
                    uploadOffset = upload.offset.toString(),
                    url = upload.uploadLink!!,
                    body = body
                )

                if (response.isSuccessful) {
                    Logger.debug("UploadRepoImp", "Vimeo Video upload success -> Status Code: ${response.raw().code} -> Message: ${response.raw().message}")
                    SuccessResult(true)
                } else {
                    Logger.error("UploadRepoImp", "Exception while uploading vimeo video: ${response.raw().message}")

                    ErrorResult(Exception(response.raw().message))
                }
            }
        } catch(ex: Exception) {
            Logger.error("UploadRepoImp", "Exception while uploading vimeo video: $ex")
            ErrorResult(ex)
        }
    }

    override suspend fun createVideo(token: String, video: VimeoVideo): Result<VimeoVideo> {
        return try {
            val response = vimeoApiService.uploadVideo(
                "bearer $token",
                "application/json",
                "application/vnd.vimeo.*+json;version=3.4",
                video
            )

            // Both checks must pass, because the created video object is the result; a 2xx with an
            // empty body still returns ErrorResult with the status message.
            if (response.isSuccessful && response.body() != null) {
                Logger.debug("UploadRepoImp", "Vimeo Video create success -> Status Code: ${response.raw().code} -> Message: ${response.raw().message}")
                SuccessResult(response.body()!!)
            } else {
                Logger.error("UploadRepoImp", "Exception while creating vimeo video: ${response.raw().message}")

                ErrorResult(Exception(response.raw().message))
            }
        } catch(ex: Exception) {
            Logger.error("UploadRepoImp", "Exception while creating vimeo video: $ex")
            ErrorResult(ex)
        }
    }

    override suspend fun verifyVideo(token: String, videoId: String): Result<Boolean> {
        return try {
            // A tus HEAD request, with videoId passed as the url; only the status is checked, and
            // headers such as the current offset are not read.
            val response = vimeoApiService.headUpload(
                authorization = "bearer $token",
                accept = "application/vnd.vimeo.*+json;version=3.4",
                tusResumable = "1.0.0",
                url = videoId
            )

            if (response.isSuccessful) {
                Logger.debug("UploadRepoImp", "Vimeo Video verify success -> Status Code: ${response.raw().code} -> Message: ${response.raw().message}")
                SuccessResult(true)
            } else {
                Logger.error("UploadRepoImp", "Exception while verifying vimeo video: ${response.raw().message}")

                ErrorResult(Exception(response.raw().message))
            }
        } catch(ex: Exception) {
            Logger.error("UploadRepoImp", "Exception while verifying vimeo video: $ex")
            ErrorResult(ex)
        }
    }
}
