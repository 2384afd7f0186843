/*
 * Runs a notification search on the IO dispatcher by passing the parameter straight to
 * NotificationRepo and returning its ApiResponse unchanged. GetSearchNotification calls it once
 * per page, and sets startRow, totalRows, query and the optional StartDate before each call.
 */
package app.domain.usecase

import app.repository.NotificationRepo
import com.caltedor.android.base.SuspendOperation
import com.caltedor.android.model.ApiResponse
import com.caltedor.android.model.NotificationSearchParameter
import com.caltedor.android.model.PushNotificationsData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SearchNotifications(
    private val notificationRepo: NotificationRepo
) : SuspendOperation<NotificationSearchParameter, ApiResponse<PushNotificationsData>>() {

    override suspend fun execute(param: NotificationSearchParameter): ApiResponse<PushNotificationsData> =
        withContext(Dispatchers.IO) {
            return@withContext notificationRepo.searchNotifications(param)
        }
}
