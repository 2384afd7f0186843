/*
 * Applies the subscription values carried by a user view model. One id-and-subscription entry per
 * client is written through the app DAO. The client whose id equals the cached current client's id
 * is marked selected and recached, then a local SubscriptionUpdated broadcast follows. The input
 * comes back in a SuccessResult, or any exception goes to the error reporter.
 */
package app.domain.user

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.base.AppDispatchers
import app.database.UserAppDao
import app.delete.ErrorReporter
import app.event.Result
import app.event.SuccessResult
import app.session.AppDataCache
import com.caltedor.android.base.SuspendOperation
import com.caltedor.android.model.Client
import com.caltedor.android.model.SubscriptionUpdate
import com.caltedor.android.model.UserViewModel
import kotlinx.coroutines.withContext
import javax.inject.Inject

class UpdateSubscriptions @Inject constructor(private val appDao: UserAppDao, private val broadcastManager: LocalBroadcastManager) : SuspendOperation<UserViewModel, Result<UserViewModel>>() {
    override suspend fun execute(params: UserViewModel) = withContext(AppDispatchers.ioDispatcher) {
        try {
            params.clients?.let {
                val updateList = mutableListOf<SubscriptionUpdate>()
                var currentClient: Client? = null
                it.forEach { client ->
                    if (client.id == AppDataCache.currentClient?.id) {
                        // If several clients share that id, the last one wins.
                        currentClient = client
                    }
                    updateList.add(SubscriptionUpdate(client.id, client.subscription))
                }
                // Called once with the whole list, including when the client list is empty.
                appDao.updateSubscriptions(updateList)
                currentClient?.let { c ->
                    c.isSelected = true
                    AppDataCache.currentClient = c
                }
            }

            // Sent even when clients is null, in which case nothing was written.
            Intent("SubscriptionUpdated").also { intent ->
                broadcastManager.sendBroadcast(intent)
            }

            SuccessResult(params)
        } catch (e: Exception) {
            ErrorReporter.reportAndWrap("UpdateSubscriptions", e, e)
        }

    }
}
