/*
 * Requests the subscription of one client for one app from the server and returns the outcome as a
 * Result instead of throwing. The URL comes from the repository's URL provider, and the call goes
 * through its service. Any exception on the way is logged and converted.
 */
package app.repository

import api.requests.ApiRequest
import api.requests.UrlProvider
import app.base.isResponseSuccessful
import app.base.toException
import app.event.ErrorResult
import app.event.Result
import app.event.SuccessResult
import app.workflow.Logger
import com.caltedor.android.model.convertNetworkSpecificException

/**
 * Get's the subscription of a particular client
 */
internal class GetSubscriptionContinuation(
    private val repository: MainRepository,
    private val appId: String,
    private val clientId: Long
) {
    suspend operator fun invoke(): Result<Any> {
        return try {
            val url = UrlProvider.UrlProviderHelper.buildUrl(
                repository.urlProvider,
                ApiRequest.UserSubscriptionRequest(appId, clientId)
            )
            val response =
                repository.calteDorService.getSubscription(url)
            if (response.isResponseSuccessful()) {
                // If a successful response has a null result, this throws, and the catch below
                // turns that into an ErrorResult.
                val message = response.result!!
                SuccessResult(message)
            } else {
                ErrorResult(response.toException())
            }
        } catch (e: Exception) {
            Logger.error("MainRepository", "Failed to getSubscription for : $clientId. Due to : $e")
            ErrorResult(e.convertNetworkSpecificException())
        }
    }
}
