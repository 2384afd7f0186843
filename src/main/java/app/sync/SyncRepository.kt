/*
 * Holds the sync queue's dao together with the services, repositories and use cases that
 * SyncManager passes along with each row to saveSyncData. It also wraps inserts so that an
 * Exception from storage is logged instead of thrown.
 */
package app.sync

import api.AlertApi
import api.CalteDorApi
import api.MarketplaceApi
import api.NotificationApi
import app.couch.CouchRepository
import app.details.GetRecordDetailNotification
import app.domain.usecase.NotificationUpdateWorker
import app.domain.usecase.PostUpdateNotificationWorks
import app.repository.FileRepository
import app.repository.LoginRepository
import app.schedule.SyncScheduleNotificationUseCase
import app.workflow.Logger

class SyncRepository(
    val dao: SyncDao,
    internal val couchRepository: CouchRepository,
    val fileRepository: FileRepository,
    val syncService: CalteDorApi,
    internal val alertApiService: AlertApi,
    internal val marketPlaceApiService: MarketplaceApi,
    internal val loginRepository: LoginRepository,
    internal val notificationApiService: NotificationApi,
    internal val getScheduleNotificationsUseCase: SyncScheduleNotificationUseCase,
    internal val getRecordDetailNotificationUseCase: GetRecordDetailNotification,
    internal val addUpdateNotificationUseCase: PostUpdateNotificationWorks,
    internal val addUpdateNotificationsUseCase: NotificationUpdateWorker
) {

    /**
     * Returns the id from dao.insert, or -1 when the insert throws any Exception, which is first
     * logged under "SyncRepo". SyncManager's queue methods return this value as is, so callers
     * must check for -1.
     */
    fun insertSyncData(data: SyncData): Long {
        val id = try {
            dao.insert(data)
        } catch (e: Exception) {
            Logger.errorThrowable("SyncRepo", e)
            -1L
        }
        return id
    }
}
