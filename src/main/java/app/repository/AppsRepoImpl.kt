/*
 * Deletes an app on the server first and then locally. The call runs on the IO dispatcher and
 * posts a request carrying the app and client ids. Only after a successful response does it remove
 * the row through the DAO. It then clears the shared AppDataCache current app if that app was the
 * one deleted. Every failure leaves through convertNetworkSpecificException, including the
 * exception thrown for an unsuccessful response.
 */
package app.repository

import api.StringApi
import api.requests.ApiRequest
import api.requests.UrlProvider
import app.base.AppDispatchers
import app.base.isResponseSuccessful
import app.base.toException
import app.database.UserAppDao
import app.session.AppDataCache
import com.caltedor.android.model.ApiResponse
import com.caltedor.android.model.RequestMessage
import com.caltedor.android.model.convertNetworkSpecificException
import kotlinx.coroutines.withContext

class AppsRepoImpl(
    private val appsApiService: StringApi,
    private val appDao: UserAppDao,
    private val urlProvider: UrlProvider
) : AppsRepo {

    override suspend fun deleteApp(appKey: AppDataCache.AppIdentification) {
        // Moves the network call and the DAO write onto the IO dispatcher.
        return withContext(AppDispatchers.ioDispatcher) {
            try {
                val response: ApiResponse<String> =
                    appsApiService.postString(
                        urlProvider.getUrl(ApiRequest.DeleteAppRequest),
                        RequestMessage<String>().also {
                            it.request = ""
                            it.clientId = appKey.clientId
                            it.appId = appKey.appId
                        }
                    )

                // Throwing here skips the local delete, so the database changes only once the
                // server has accepted the deletion; the catch below then converts this exception
                // too.
                if (!response.isResponseSuccessful()) throw response.toException()
                appDao.deleteAppById(appKey.appId)
                // Forget the cached current app if it was the one just deleted
                val currentApp = AppDataCache.currentApp
                if (appKey.appId == currentApp?.id) AppDataCache.currentApp = null
            } catch (ex: Exception) {
                throw ex.convertNetworkSpecificException()
            }
        }
    }
}
