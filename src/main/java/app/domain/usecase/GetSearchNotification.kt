/*
 * Pulls the current user's push notifications from the server in pages of 100 and hands each
 * non-empty page to AddNotificationQueue. When the LastNotificationDate preference parses as a
 * date, only notifications from that point on are requested. After the loop the current time is
 * written back to that preference, so the next run starts from there. Runs on the IO dispatcher
 * and returns SuccessResult(true) once paging stops.
 */
package app.domain.usecase

import app.base.isResponseSuccessful
import app.database.UserAppDao
import app.event.Result
import app.event.SuccessResult
import app.session.AppDataCache
import app.session.PreferencesStore
import app.workflow.dateWithFormat
import app.workflow.formatDate
import app.workflow.formatIsoUtc
import app.workflow.localToUtc
import com.caltedor.android.base.SuspendOperation
import com.caltedor.android.model.NotificationSearchParameter
import com.caltedor.android.model.PushNotificationsData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Date

class GetSearchNotification(
    private val spManager: PreferencesStore,
    private val appDao: UserAppDao,
    private val searchNotifications: SearchNotifications,
    private val addNotificationQueue: AddNotificationQueue
) : SuspendOperation<Any, Result<Boolean>>() {

    override suspend fun execute(param: Any): Result<Boolean> =
        withContext(Dispatchers.IO) {
            return@withContext searchNotificationsWorks()
        }

    private suspend fun searchNotificationsWorks(): Result<Boolean> {
        var startRow = 0
        while (true) {
            // The preference is read again for every page but written only after the loop, so all
            // pages of one run use the same StartDate.
            val lastDateString = spManager.getString("LastNotificationDate", "") ?: ""
            val lastNotificationDate = lastDateString.dateWithFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            val parameter = NotificationSearchParameter()
            parameter.startRow = startRow
            parameter.totalRows = 100
            val userId = AppDataCache.currentUser?.id ?: appDao.getCurrentUser()?.id ?: ""
            parameter.query = "ReceiverUserId:$userId"
            // Without a parsed date no additionalInfo is set, and the receiver query is the only
            // filter.
            if (lastNotificationDate != null) {
                val info = hashMapOf<String, Any?>()
                val localDate = lastNotificationDate.localToUtc()
                val strDate = localDate.formatIsoUtc()
                info["StartDate"] = strDate
                parameter.additionalInfo = info
            }
            val response = searchNotifications.execute(parameter)
            if (response.isResponseSuccessful()) {
                // A missing result body ends paging the same way an empty page does.
                val pushNotificationsData = response.result as PushNotificationsData? ?: break
                val notifications = pushNotificationsData.pushNotifications
                if (notifications.isNullOrEmpty())
                    break

                addNotificationQueue.execute(notifications)
                // A full page means more results may follow
                if (notifications.size != 100)
                    break
                // Example: 250 new notifications are fetched at rows 0, 100 and 200; the last page
                // holds 50, so the loop stops there.
                startRow += 100
            } else
                break
        }
        // Reached however the loop ended, including after an unsuccessful response; the time saved
        // here becomes the next run's StartDate.
        val utcDateTime = Date().formatDate("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        spManager.putString("LastNotificationDate", utcDateTime)
        return SuccessResult(true)
    }
}
