/*
 * Downloads a user's preferences for one client and app, stamps them with those ids, stores them
 * through the repository's dao and returns them. Every failure ends as an ErrorResult rather than
 * an exception, whether it comes from the network, the response or the local insert.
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
import java.util.ArrayList

/**
 * Gets the user preferences from the server and stores them locally
 */
internal class GetUserPreferencesContinuation (private val repository: MainRepository, private val clientId: Long, private val appId: String, private val userId: String) {
    suspend operator fun invoke(): Result<Any> {
        return try {
            val url = UrlProvider.UrlProviderHelper.buildUrl(
                repository.urlProvider,
                ApiRequest.GetUserPreferencesRequest(clientId, appId, userId)
            )
            val response =
                repository.calteDorService.getUserPreferences(url)
            if (response.isResponseSuccessful()) {
                val userPrefs = response.result
                // The ids are written onto the received objects in place, so the stored and
                // returned preferences carry the caller's clientId, appId and userId.
                val preferences = userPrefs?.map {
                    it.clientId = clientId
                    it.appId = appId
                    it.userId = userId
                    it
                }?.toCollection(ArrayList()) ?: arrayListOf()
                repository.dao.insertUserPreferencesList(preferences)
                SuccessResult(preferences)
            } else {
                ErrorResult(response.toException())
            }
        } catch (e: Exception) {
            Logger.error("MainRepository","Failed to getUserPreference for : $appId. Due to : $e")
            ErrorResult(e.convertNetworkSpecificException())
        }
    }
}
