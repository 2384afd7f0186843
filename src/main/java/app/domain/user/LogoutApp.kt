/*
 * Signs the user out on the IO dispatcher. It runs device deregistration, cancels unique work
 * named after each registered worker class, and nulls the cached client, user and app. It then
 * clears URL state, the Glide disk cache, stored apps, shared preferences and Couch
 * synchronization, and dismisses all notifications. It returns the departing user's email, or null
 * if any step throws.
 */
package app.domain.user

import android.app.NotificationManager
import android.content.Context
import androidx.work.WorkManager
import api.requests.UrlProvider
import app.base.AppDispatchers
import app.couch.CouchRepository
import app.database.UserAppDao
import app.di.AppWorkManagerFactory
import app.domain.usecase.DeRegisterDevice
import app.session.AppDataCache
import app.session.PreferencesStore
import com.bumptech.glide.Glide
import com.caltedor.android.base.SuspendOperation
import kotlinx.coroutines.withContext
import javax.inject.Inject

class LogoutApp @Inject constructor(
    private val context: Context,
    private val deRegisterDevice: DeRegisterDevice,
    private val appDao: UserAppDao, private val spManager: PreferencesStore,
    private val couchRepo: CouchRepository, private val notificationManager: NotificationManager,
    private val urlProvider: UrlProvider
) : SuspendOperation<Any, String?>() {
    override suspend fun execute(param: Any) = withContext(AppDispatchers.ioDispatcher) {
        try {

            // Read before currentUser is nulled below; a missing user gives an empty string, so
            // only a failure yields null.
            val email = AppDataCache.currentUser?.email ?: ""
            deRegisterDevice.execute(Any())

            AppWorkManagerFactory.workerClassNames.forEach { className ->

                WorkManager.getInstance(context).cancelUniqueWork(className)

            }

            AppDataCache.clearAll()
            AppDataCache.currentClient = null

            AppDataCache.currentUser = null

            AppDataCache.currentApp = null

            urlProvider.clear()

            Glide.get(context).clearDiskCache()

            appDao.deleteAllApps()

            spManager.prefs.edit().clear().apply()
            couchRepo.resetSynchronization()

            notificationManager.cancelAll()
            email

        } catch (Exception: Exception) {
            // Steps after the one that threw are skipped.
            null
        }
    }
}
