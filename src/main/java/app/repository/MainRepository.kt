package app.repository

import api.CalteDorService
import api.requests.ApiRequest
import api.requests.UrlProvider
import app.base.AppDispatchers
import app.base.isResponseSuccessful
import app.base.toException
import app.database.UserAppDao
import app.domain.user.ParamCreateClient
import app.event.ErrorResult
import app.event.Result
import app.event.SuccessResult
import app.workflow.Logger
import com.caltedor.android.model.ApiResponse
import com.caltedor.android.model.App
import com.caltedor.android.model.AppConfiguration
import com.caltedor.android.model.Client
import com.caltedor.android.model.CreateClientRequest
import com.caltedor.android.model.NConfiguration
import com.caltedor.android.model.RecordRolePrivilege
import com.caltedor.android.model.RequestMessage
import com.caltedor.android.model.User
import com.caltedor.android.model.UserRoutingDetails
import com.caltedor.android.model.UserViewModel
import com.caltedor.android.model.convertNetworkSpecificException
import com.caltedor.android.model.exceptions.AppNotFoundException
import com.caltedor.android.model.storage.VimeoSettings
import com.caltedor.android.model.workflow.TriggerLog
import kotlinx.coroutines.withContext
import java.net.HttpURLConnection

class MainRepository(
        val dao                 : UserAppDao,
        val calteDorService   : CalteDorService,
        val urlProvider         : UrlProvider
) {


    /***
     * Check if the user already exists on the server
     */
    suspend fun checkExistingUser(userName: String): ApiResponse<UserViewModel> = try {
        val requestMessage = RequestMessage<String>().apply {
            request = userName
        }
        val url = urlProvider.buildUrl(ApiRequest.GetExistingUserInfoRequest)
        calteDorService.fetchUserViewModel(url, requestMessage)
    } catch (e: Exception) {
        ApiResponse.get(e)
    }

    suspend fun createClient(request: ParamCreateClient): Long = try {
        val requestMessage = RequestMessage<CreateClientRequest>().apply {
            this.request = CreateClientRequest(
                    name = request.name,
                    clientLogo = null,
                    contactNo = request.primaryContact.contactNo,
                    primaryContactEmail = request.primaryContact.email)
        }

        val url = urlProvider.buildUrl(ApiRequest.CreateClientRequest2, request.selectedRegionInfo)
        val result = calteDorService.createClient(url, requestMessage)
        // A successful response is accepted only when its code is HTTP 201; any other successful
        // code is turned into an exception like a failed one.
        if (result.isResponseSuccessful()) {
            if (result.responseCode == HttpURLConnection.HTTP_CREATED) {
                // Assumes a 201 response always carries the new client's id; a null result throws
                // and is then converted like any other failure.
                result.result!!
            } else {
                throw result.toException()
            }
        } else {
            throw result.toException()
        }
    } catch (e: Exception) {
        // Every failure, including those thrown above, leaves through
        // convertNetworkSpecificException, so callers see a single exception type per cause.
        throw e.convertNetworkSpecificException()
    }

    fun getRecordRolePrivileges(clientId: Long, appId: String): List<RecordRolePrivilege>
            = dao.getRecordRolePrivileges(clientId, appId)

    /**
     * Loads the application configuration from the local database
     * @param clientId The id of the client
     * @param appId The id of the app
     * @return The [AppConfiguration] if available else null
     */
    fun getAppConfiguration(clientId: Long, appId: String): AppConfiguration? {
        // When several configurations exist for the pair, only the first returned by the dao is
        // used; none yields null.
        return dao.getAppConfigurations(clientId, appId).firstOrNull()
    }

    /**
     * Load the app configuration from the server
     * @param clientId id of the client
     * @param appId id of the app for which configuration is needed
     * @return [Result] holding the app configuration
     */
    suspend fun loadAppConfigurationFromServer(clientId: Long, appId: String): Result<NConfiguration> {
        return try {
            val requestMessage = RequestMessage<User>().apply {
                this.clientId = clientId
                this.appId = appId
            }
            val appConfigurationUrl = urlProvider.buildUrl(ApiRequest.UserDetailsRequest)
            val nConfiguration = calteDorService.getNConfiguration(appConfigurationUrl, requestMessage)

            // A 404 can still count as successful here; it is checked first so it becomes
            // AppNotFoundException instead of unwrapping a missing result.
            if (nConfiguration.isResponseSuccessful())
                if (nConfiguration.responseCode == HttpURLConnection.HTTP_NOT_FOUND)
                    ErrorResult(AppNotFoundException("App not found", appId))
                else
                    SuccessResult(nConfiguration.result!!)
            else {
                Logger.error(TAG, "Failed loadAppConfigurationFromServer for : $appId. Due to : {SERVER_ERROR}")
                ErrorResult(nConfiguration.toException())
            }
        } catch (e: Exception) {
            Logger.error(TAG, "Failed to load app configuration for : $appId. Due to : $e")
            ErrorResult(e.convertNetworkSpecificException())
        }
    }


    /**
     * Used to get the list of apps of a particular client
     * @param clientId The id of the client
     * @return List of [App]
     */
    fun getApps(clientId: Long): List<App> = dao.getAppsByClientId(clientId)

    /**
     * Removes the stored data of the selected app by deleting all tables
     */
    suspend fun removeAppSelection() {
        // Runs on the IO dispatcher so the bulk table deletion does not block the calling thread.
        withContext(AppDispatchers.ioDispatcher) {
            dao.deleteAll()
        }
    }


    /**
     * Save app configuration for an app selected
     * @param appConfiguration the app configuration to save
     */
    fun saveAppConfiguration(appConfiguration: AppConfiguration) = dao.insertAppConfiguration(appConfiguration)


    /***
     * Update a client
     * @param client The client to be updated
     * @param details User's routing details
     */
    suspend fun updateClient(client: Client, details: UserRoutingDetails) { try {
        val requestMessage = RequestMessage<Client>().apply {
            request = client
            // The client id is set on the envelope as well as in the request body.
            clientId = client.id
        }
        val url = urlProvider.buildUrl(ApiRequest.UpdateClientRequest, details)
        val result = calteDorService.updateClient(url, requestMessage)
        // Returns normally only on a successful response; any failure becomes an exception
        // converted in the catch.
        if (!result.isResponseSuccessful()) throw result.toException()
    } catch (e: Exception) {
        throw e.convertNetworkSpecificException()
    } }

    suspend fun loadStorageSettingsFromServer(appId: String): Result<VimeoSettings?> {
        return try {
            val appConfigurationUrl = urlProvider.buildUrl(ApiRequest.GetVimeoSettingsRequest(appId))
            val vimeoResponse = calteDorService.getVimeoSettings(appConfigurationUrl)
            if (vimeoResponse.isResponseSuccessful())
                // A successful response may carry no settings, so the result is passed through as
                // nullable rather than unwrapped.
                SuccessResult(vimeoResponse.result)
            else
                ErrorResult(vimeoResponse.toException())
        } catch (e: Exception) {
            // This message mentions app configuration even though storage settings are being
            // loaded.
            Logger.error(TAG, "Failed to load app configuration for : $appId. Due to : $e")
            ErrorResult(e.convertNetworkSpecificException())
        }
    }

    /** Stores a workflow trigger log; true when a row was written. */
    suspend fun saveTriggerLog(log: TriggerLog): Boolean = SaveTriggerLogLambda(this, log)()

    /** The stored trigger logs of the given ids, keyed by id. */
    suspend fun getTriggerLogs(ids: Array<String>): Map<String, TriggerLog> = GetTriggerLogsContinuation(ids, this)()

    private companion object {
        const val TAG = "MainRepository"
    }
}
