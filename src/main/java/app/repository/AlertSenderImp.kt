/*
 * Turns an alert into JSON, queues it on the sync manager under "SendAlert", then starts a sync.
 */
package app.repository

import app.base.toJson
import app.sync.SyncManager
import app.workflow.Logger
import com.caltedor.android.model.AlertServerModel

internal class AlertSenderImp(private val client: SyncManager) :
    AlertHandler {
    override suspend fun handleAlert(data: AlertServerModel) {
        try {
            val json = data.toJson()
            client.queueRecord("SendAlert",json, 4 )
            client.startSync()
        } catch (ex : Exception){
            // Any exception is logged and swallowed, so callers never see a failure.
            Logger.errorThrowable("SendAlert",ex)
        }

    }
}
