package app.domain.usecase

import app.event.Result
import app.repository.NotificationRepo
import app.session.PreferencesStore
import com.caltedor.android.base.SuspendOperation
import com.caltedor.android.model.notification.ParamUpdateDeviceID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Tells the server that this device's push token changed from the stored "DeviceToken" to the
 * given one; the repository stores the new token once the server accepts it.
 */
class ServerDeviceIdUpdater(
    private val notificationRepo: NotificationRepo,
    private val spManager: PreferencesStore
) : SuspendOperation<String, Result<Any>>() {

    override suspend fun execute(param: String): Result<Any> = withContext(Dispatchers.IO) {
        notificationRepo.updateDeviceId(ParamUpdateDeviceID(spManager.getString("DeviceToken"), param))
    }
}
