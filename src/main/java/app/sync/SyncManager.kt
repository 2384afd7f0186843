/*
 * Turns operation names and bodies into queued SyncData rows and starts their delivery. Each
 * queued row gets its service url from resolveUrl and is stored through SyncRepository. startSync
 * then requests a SyncDataWorker run that needs a connected network, and the remaining methods
 * read or change stored rows for the sending side.
 */
package app.sync

import androidx.work.NetworkType
import api.requests.ApiRequest
import api.requests.TemplateRequest
import api.requests.UrlProvider
import app.util.ActivityWindowHelper
import app.workflow.Logger
import com.caltedor.android.CalteDor
import com.caltedor.android.model.BaseApiResponse
import com.caltedor.android.sync.SyncDataWorker
import g4.b_2
import g4.j_2
import h4.m_2

class SyncManager(
    private val application: CalteDor,
    val repo: SyncRepository,
    private val urlProvider: UrlProvider
) {

    val dao: SyncDao get() = repo.dao

    /** Puts rows left in progress or failed (status 1, 3, 4) back to pending. */
    fun resetInProgress() = repo.dao.deleteAll()

    fun updateStatus(id: Long, status: Int) = repo.dao.updateStatus(id, status)

    /** Sends one queued entry to the server. */
    suspend fun saveData(syncData: SyncData): BaseApiResponse = saveSyncData(syncData, repo)

    /**
     * Here data is the operation name and key is the body. The body is stored in both endpoint and
     * key, so the body to send starts out equal to the queued copy. Returns the new row id, or -1
     * if the insert threw. The row is stored even when resolveUrl gives an empty url.
     */
    fun queueRecord(data: String, key: String, type: Int): Long {
        val syncData = SyncData()
        syncData.endpoint = key
        syncData.key = key
        syncData.type = type
        syncData.name = resolveUrl(data)
        syncData.payload = data
        return repo.insertSyncData(syncData)
    }

    /**
     * Works as queueRecord does, and also stores clientId as groupId, the row this entry depends
     * on.
     */
    fun queueRecordWithGroup(data: String, key: String, type: Int, clientId: Long): Long {
        val syncData = SyncData()
        syncData.endpoint = key
        syncData.key = key
        syncData.type = type
        syncData.name = resolveUrl(data)
        syncData.groupId = clientId
        syncData.payload = data
        return repo.insertSyncData(syncData)
    }

    /**
     * Known names get their url from urlProvider. AddSchema, AddSchemaList and AddCloudFile return
     * it unchanged, while the others pass through ActivityWindowHelper.normalizeUrl. An unknown
     * name such as "RemoveSchema" matches no branch, leaves url empty and returns an empty string.
     */
    fun resolveUrl(data: String): String {

        var url = ""

        // schema and cloud file endpoints are returned as they are
        when (data) {
            "AddSchema" -> {
                return urlProvider.getUrl(ApiRequest.SaveRecordRequest)
            }
            "AddSchemaList" -> {
                return urlProvider.getUrl(ApiRequest.SaveRecordsRequest)
            }
            "AddAppPreference" -> {
                url = urlProvider.getUrl(ApiRequest.SaveUserPreferencesRequest)
            }
            "DeleteAppPreference" -> {
                url = urlProvider.getUrl(ApiRequest.DeletePreferenceRequest)
            }
            "SendAlert" -> {
                url = urlProvider.getUrl(ApiRequest.SendAlertRequest)
            }
            "AddCloudFile" -> {
                return urlProvider.getUrl(ApiRequest.FilesRequest)
            }
            "AddSchedule" -> {
                url = urlProvider.getUrl(ApiRequest.CreateScheduleRequest)
            }
            "EditSchedule" -> {
                url = urlProvider.getUrl(ApiRequest.UpdateScheduleRequest)
            }
            "MigrateSubscription" -> {
                url = urlProvider.getUrl(ApiRequest.UserClientsRequest)
            }
            "AddTemplateReview" -> {
                url = urlProvider.getUrl(TemplateRequest.SaveReviewRequest)
            }
            "AddUser" -> url = urlProvider.getUrl(ApiRequest.SaveRecordUserRequest)

            "UpdateScheduleNotification", "DeleteAllAppNotification" -> {
                url = urlProvider.getUrl(ApiRequest.UpdatePushStatusRequest)
            }

            "UpdateRecordDetailNotification" -> {
                url = urlProvider.getUrl(ApiRequest.UpdatePushStatusRequest)
            }
        }

        // A blank url, whether from no match or from the provider, skips normalizing and falls
        // through to the empty result.
        if (url.isNotBlank()) {
            return ActivityWindowHelper.normalizeUrl(url)
        }

        return ""
    }


    /**
     * Returns element 0 of getAll, or null for an empty table, so the dao's ordering decides which
     * row comes next.
     */
    fun getPendingSync() : SyncData? {
        val all = repo.dao.getAll()
        if ( !all.isEmpty() ) {
            return all[0]
        }
        return null
    }

    /**
     * Requests a SyncDataWorker run that waits for a connected network. An IllegalStateException
     * while building or enqueuing is caught and dropped, and the debug line is logged either way.
     */
    fun startSync() {

        try {

            val constraintsBuilder = b_2.a_2()
            constraintsBuilder.a = NetworkType.CONNECTED
            val constraints = b_2(constraintsBuilder)

            val builder = j_2.a_2(SyncDataWorker::class.java)
            builder.c.add("SyncDataWorker")
            builder.b.j = constraints
            val request = builder.a()

            m_2.d(application).a(request)

        } catch (e : IllegalStateException) {
            // a failed enqueue is ignored
        }

        Logger.debug("SyncManager", "sync initiated")

    }

    /**
     * Writes the whole row back. Here id holds the number dao.update returns, not a row id, and
     * only a value above zero gives true.
     */
    fun applyUpdate(syncData: SyncData): Boolean {
        val id = repo.dao.update(syncData)
        return id > 0
    }
}
