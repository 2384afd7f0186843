/*
 * Reloads the current user's data by email on the IO dispatcher. It re-marks the stored current
 * client and app, matched by id, as selected in the fetched data and caches them. It then saves
 * the fetched view model and broadcasts ReloadAppList locally.
 */
package app.domain.user

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.base.AppDispatchers
import app.database.ClientDao
import app.database.UserAppDao
import app.session.AppDataCache
import com.caltedor.android.base.SuspendOperation
import com.caltedor.android.model.App
import kotlinx.coroutines.withContext
import javax.inject.Inject

class RefreshClientApps @Inject constructor(private val context: Context, private val appDao: UserAppDao, private val clientDao: ClientDao, private val findBasicUserById: FindBasicUserById, private val saveUserViewModel: SaveUserViewModel) : SuspendOperation<Any, Any>() {
    override suspend fun execute(params: Any) {
        withContext(AppDispatchers.ioDispatcher) {

            // With no cached user or email there is no lookup, so apiResponse is null and the
            // method returns early.
            val apiResponse = AppDataCache.currentUser?.email?.let { email ->
                findBasicUserById.execute(email)
            }
            // Nothing is refreshed or broadcast without a successful response
            if (apiResponse == null || apiResponse.responseStatus != 0 || apiResponse.result == null) {
                return@withContext
            }
            apiResponse.result?.let { userViewModel ->

                userViewModel.clients?.let { clients ->

                    if (clients.isNotEmpty()) {
                        val currentClient = clientDao.getCurrentClient()

                        val matchedClient = clients.firstOrNull { client ->
                            currentClient?.let {
                                // A null stored current client makes this null rather than true,
                                // so no client matches.
                                client.id == it.id
                            } == true
                        }

                        if (matchedClient != null) {
                            AppDataCache.currentClient = matchedClient
                            matchedClient.isSelected = true
                        }

                        val matchedApp = appDao.getCurrentApp()
                        var app: App? = null
                        // The app is searched only within the matched client; without one, the
                        // cached app keeps its previous value.
                        if (matchedClient != null) {
                            matchedClient.apps?.let {
                                app = it.firstOrNull { a ->
                                    a.id == matchedApp?.id
                                }
                            }
                        }

                        if (app != null) {
                            AppDataCache.currentApp = app
                            app?.isSelected = true
                        }
                        // Saved whenever the client list is non-empty, even if neither client nor
                        // app matched.
                        saveUserViewModel.execute(userViewModel)

                    }


                }
            }


            // Sent after any successful response, even one with a null or empty client list, where
            // nothing was saved.
            Intent("ReloadAppList").also { intent ->

                LocalBroadcastManager.getInstance(context).sendBroadcast(intent)

            }


        }

    }
}
