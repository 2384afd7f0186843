/*
 * Saves a ClientDetails through the repository on the IO dispatcher. If the logo is local, it is
 * first uploaded through FileRepository and the returned url replaces it before saving. Two nested
 * try blocks decide the outcome: failures in the upload path are only logged, while other failures
 * go to ErrorReporter.
 */
package app.clientdetails2

import android.content.Context
import android.net.Uri
import app.base.AppDispatchers
import app.base.cloudFileFromUri
import app.base.isResponseSuccessful
import app.delete.ErrorReporter
import app.event.SuccessResult
import app.repository.ClientDataSource
import app.repository.FileRepository
import app.workflow.errorThrowable
import com.caltedor.android.base.SuspendOperation
import com.caltedor.android.model.ApiResponse
import com.caltedor.android.model.ClientDetails
import com.caltedor.android.model.CloudFile
import kotlinx.coroutines.withContext

/**
 * Updates client details. If the logo is a local uri then
 * upload it to the server, take the remote file url, and update with this
 * info. Else update with the logo as it is.
 */
class UpdateClientDetails(
    private val context: Context,
    private val clientRepo: ClientDataSource,
    private val fileRepository: FileRepository
): SuspendOperation<ClientDetails, Any>() {

    override suspend fun execute(clientDetails: ClientDetails) : Any {
        return withContext(AppDispatchers.ioDispatcher) {
            try {
                val logo = clientDetails.logo
                // Any non-empty logo that does not begin with "http" counts as local, so a content
                // uri is uploaded, while a value starting with "https" is saved unchanged.
                if (!logo.isNullOrEmpty() &&
                    logo.startsWith("http").not() &&
                    logo.startsWith("https").not()) {

                    // Upload failures are logged and swallowed, so the details are not saved, yet
                    // the call still returns SuccessResult(true).
                    try {
                        val uri = Uri.parse(logo)
                        val cloudFile = uri.cloudFileFromUri(context)
                        // file type used for the client logo
                        cloudFile.apply { cloudFileType = 9 }
                        val response: ApiResponse<CloudFile> = fileRepository.uploadFileToServer(cloudFile) as ApiResponse<CloudFile>
                        // On an unsuccessful response nothing is saved and no error is returned.
                        if (response.isResponseSuccessful()) {
                            clientDetails.logo = response.result!!.url
                            clientRepo.updateClientDetails(clientDetails)
                        }
                    } catch (ex: Exception) {
                        "UpdateClientDetails".errorThrowable(ex)
                    }

                } else {
                    clientRepo.updateClientDetails(clientDetails)
                }

                SuccessResult(true)

            } catch (ex: Exception) {
                // Whatever reportAndWrap returns becomes the result for failures outside the
                // upload block, such as a failing save in the else branch.
                ErrorReporter.reportAndWrap("UpdateClientDetails", ex, ex)
            }
        }
    }
}
