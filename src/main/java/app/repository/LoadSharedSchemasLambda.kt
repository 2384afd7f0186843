/*
 * Requests the UI schemas shared for one client and app from the main repository's service,
 * turning every outcome into a Result instead of throwing.
 */
package app.repository

import com.caltedor.android.model.UISchema
import api.requests.ApiRequest
import api.requests.UrlProvider.UrlProviderHelper
import app.base.isResponseSuccessful
import app.base.toException
import app.event.ErrorResult
import app.event.Result
import app.event.SuccessResult
import app.workflow.Logger
import com.caltedor.android.model.RequestMessage
import com.caltedor.android.model.convertNetworkSpecificException

internal class LoadSharedSchemasLambda(private val clientId: Long, private val appId: String,
                              private val mainRepository: MainRepository) {
    suspend operator fun invoke(): Result<Any?> = try {
        val message = RequestMessage<Any>().apply {
            // The labelled this is needed because inside apply the bare names would resolve to the
            // message's own clientId and appId.
            this.clientId = this@LoadSharedSchemasLambda.clientId
            this.appId = this@LoadSharedSchemasLambda.appId
        }
        val path = UrlProviderHelper.buildUrl(mainRepository.urlProvider, ApiRequest.SharedSchemasRequest)
        val response = mainRepository.calteDorService.getUiSchemas(path, message)

        if (response.isResponseSuccessful()) {
            // A null result becomes an empty list, so a success never carries null.
            SuccessResult(response.result ?: arrayListOf<UISchema>())
        } else {
            ErrorResult(response.toException())
        }
    } catch (ex: Exception) {
        // Network and other exceptions are logged with the app id, then converted before being
        // wrapped.
        Logger.error("MainRepository", "Failed loadSharedSchemas for : $appId. Due to : $ex")
        ErrorResult(ex.convertNetworkSpecificException())
    }
}
