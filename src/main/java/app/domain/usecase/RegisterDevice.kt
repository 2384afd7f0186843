/*
 * Registers this device with the backend unless a device token is already stored in preferences.
 * The user ID comes from the in-memory cache, then the database, then an empty string. The push
 * token is the caller's param, or else the coroutine suspends until Firebase Messaging supplies
 * one. A session ID is then fetched, kept as the pending token, and sent with build details in the
 * registration request. An existing stored token, or no obtainable push token, yields an
 * ErrorResult instead.
 */
package app.domain.usecase

import android.os.Build
import app.database.UserAppDao
import app.domain.user.GetSessionId
import app.event.ErrorResult
import app.repository.NotificationRepo
import app.session.AppDataCache
import app.session.PreferencesStore
import com.caltedor.android.base.SuspendOperation
import com.caltedor.android.model.ParamRegisterDevice
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.suspendCoroutine

class RegisterDevice(
    private val notificationRepo: NotificationRepo,
    private val appDao: UserAppDao,
    private val spManager: PreferencesStore,
    private val  getSessionID: GetSessionId
) : SuspendOperation<String?, Any>(){

    @Suppress("UnsafeCallOnNullableType")
    override suspend fun execute(param: String?): Any = withContext(Dispatchers.IO){
        var userId:String = ""
        // A missing key falls back to an empty value, so it takes the registration path just like
        // an empty stored token.
        val firebaseToken: String? = spManager.getString("DeviceToken", "")
        // Check if already registered
        return@withContext if(firebaseToken.isNullOrEmpty()) {
            // Get userId from AppDataCache (in-memory), fallback to DB
            userId = AppDataCache.currentUser?.id ?: appDao.getCurrentUser()?.id ?: ""
            // Get Firebase token
            val token = param
                ?:  suspendCoroutine { FirebaseMessaging.getInstance().token
                    .addOnCompleteListener(DeviceTokenCompleteListener(it))
                    .addOnFailureListener(DeviceTokenFailureListener(it))}
                ?: return@withContext ErrorResult(Exception())

            // The cast throws ClassCastException if GetSessionId returns anything other than a
            // String.
            val tokenId = getSessionID.execute(Any()) as String
            AppDataCache.pendingToken = tokenId
            // deviceId carries the push token, while deviceSessionId carries the session ID
            // fetched above.
            val registerDeviceRequest = ParamRegisterDevice(
                userId = userId,
                deviceId = token,
                deviceName = Build.DEVICE,
                deviceModel = Build.MODEL,
                deviceOS = "Android ${Build.VERSION.SDK_INT}",
                deviceSessionId = tokenId
            )
            // The repository's result, success or error, is returned as is.
            return@withContext notificationRepo.registerDevice(registerDeviceRequest)
        }
        else ErrorResult(Exception("Already registered"))
    }
}
