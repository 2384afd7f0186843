/*
 * Uploads a cloud file as a multipart request with two parts: the file content under UploadedFile,
 * and the CloudFile itself serialized to JSON under FileInfo. The request address comes from the
 * repository's URL provider, and the result of a successful response is returned as the stored
 * file.
 */
package app.repository

import api.requests.ApiRequest
import app.base.isResponseSuccessful
import app.base.toException
import app.workflow.GsonConfig
import com.caltedor.android.model.CloudFile
import com.caltedor.android.model.convertNetworkSpecificException
import com.google.gson.reflect.TypeToken
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

suspend fun FileRepository.uploadFile(cloudFile: CloudFile): CloudFile {
    try {
        // Without a local file path an empty text body is sent instead of the file
        val body = cloudFile.filePath.let {
            if (it.isNullOrBlank())
                RequestBody.create("text/plain".toMediaTypeOrNull(), "")
            else {
                // A null fileType falls back to text/plain, and a type string that OkHttp cannot
                // parse gives a null media type.
                RequestBody.create(
                    (cloudFile.fileType ?: "text/plain").toMediaTypeOrNull(),
                    File(cloudFile.filePath)
                )
            }
        }
        val actualPart =
            MultipartBody.Part.createFormData("UploadedFile", cloudFile.fileName, body)
        val typeToken = object : TypeToken<CloudFile>() {}
        val fileDetailsJson = GsonConfig.createGson(989, false).toJson(cloudFile, typeToken.type)
        val desriptor = MultipartBody.Part.createFormData(
            "FileInfo",
            "Info",
            RequestBody.create("text/plain".toMediaTypeOrNull(), fileDetailsJson)
        )
        val apiRequest = urlProvider.buildUrl(ApiRequest.UploadFileRequest)
        val response = networkService.uploadCloudFile(apiRequest, actualPart, desriptor)
        // A failed response becomes an exception; it, and any other exception raised in the try
        // block, passes through convertNetworkSpecificException before leaving.
        return if (response.isResponseSuccessful())
            response.result!!
        else
            throw response.toException()
    } catch (e: Exception) {
        throw e.convertNetworkSpecificException()
    }
}
