/*
 * Loads an app's configuration and offers helpers for related user data. execute moves onto the IO
 * dispatcher and passes this loader itself, together with the coroutine scope, to
 * ProcessConfigurationCoroutine. refreshSchedules, applySpoofSettings and fetchUser are separate
 * entry points. The first resets this user's two stored schedule keys and reruns both retrievals.
 * The second copies two user preferences into ConfigUtils settings with fallbacks, and the third
 * wraps a user refresh in a Result.
 */
package app.main

import android.content.Context
import app.base.AppDispatchers
import app.util.ConfigUtils
import app.dashboard2.LoadDashboardSettings
import app.event.ErrorResult
import app.event.Result
import app.event.SuccessResult
import app.form.FieldUtils
import app.formview3.RetrieveFormViews
import app.repository.FormRepository
import app.repository.MainRepository
import app.schedule.RetrieveScheduleEvents
import app.schedule.RetrieveSchedulesUseCase
import app.session.AppDataCache.AppIdentification
import app.session.PreferencesStore
import app.users.UserRepo
import app.workflow.PrefsStore
import com.caltedor.android.base.SuspendOperation
import com.caltedor.android.model.CaltedorBiometricSetting
import com.caltedor.android.model.User
import com.caltedor.android.model.UserPreferences
import kotlinx.coroutines.withContext

class MainDataLoader(
    val context: Context,
    val repo: MainRepository,
    val usersRepo: UserRepo,
    retreiveSchedules: RetrieveSchedulesUseCase,
    val retrieveScheduleEvents: RetrieveScheduleEvents,
    val loadDashboardSettings: LoadDashboardSettings,
    val retrieveFormViews: RetrieveFormViews,
    val localAppConfiguration: LoadLocalAppConfiguration,
    val loadStorageSettings: LoadStorageSettings,
    val setupGlobalCache: SetupGlobalCache,
    val formViewRepo: FormRepository,
    val prefManager: PrefsStore,
    val spManager: PreferencesStore,
) : SuspendOperation<ParamLoadAppConfig, Result<*>>() {
    /**
     * Exposes the retreiveSchedules constructor parameter as the public property
     * retrieveSchedules.
     */
    val retrieveSchedules = retreiveSchedules

    suspend fun refreshSchedules(userId: String) {
        // Both keys for this user are overwritten before the retrievals run. The two use cases
        // take no real input, so each gets a plain Any().
        spManager.putString(FieldUtils.lastScheduleRetrieveKey(userId), "")
        spManager.putString(FieldUtils.lastScheduleEventRetrieveKey(userId), "")
        retrieveSchedules.execute(Any())
        retrieveScheduleEvents.execute(Any())
    }

    fun applySpoofSettings(
        list: List<UserPreferences>?,
        setting: CaltedorBiometricSetting?,
    ) {
        // Preference item type 10 holds the spoof detection timeout
        val spoofType: UserPreferences? =
            list?.firstOrNull { it.preferenceItemType == 10 }
        if (spoofType != null) {
            // The preference value wins. If it is null, the biometric setting's
            // SpoofDetectionTimeout is used, then 5; for example, a null itemValue with a null
            // setting gives 5.
            val timeout = spoofType.itemValue
                ?.toInt()
                ?: setting?.SpoofDetectionTimeout ?: 5
            ConfigUtils.saveInt(
                context = context,
                key = "spoof_time_out",
                value = timeout
            )
        } else {
            // Without a type-10 preference, the stored timeout comes from the setting, or 5 if the
            // setting is null.
            ConfigUtils.saveInt(
                context = context,
                key = "spoof_time_out",
                value = setting?.SpoofDetectionTimeout ?: 5
            )
        }

        // Preference item type 8 holds the read-out flag
        val voice: UserPreferences? =
            list?.firstOrNull { it.preferenceItemType == 8 }
        if (voice != null) {
            // toBoolean is true only for the text true in any letter case, so any other value, or
            // null, stores false.
            val value = voice.itemValue?.toBoolean() ?: false
            ConfigUtils.saveBoolean(
                context = context,
                key = "should_read_out",
                value = value
            )
        } else {
            ConfigUtils.saveBoolean(
                context = context,
                key = "should_read_out",
                value = false
            )
        }
    }

    suspend fun fetchUser(
        appIdentification: AppIdentification,
        userId: String
    ): Result<User?> {
        return try {
            val result = usersRepo.updateUser(
                appIdentification = appIdentification,
                userId = userId
            )
            SuccessResult(result)
        } catch (e: Exception) {
            ErrorResult(e)
        }
    }

    override suspend fun execute(param: ParamLoadAppConfig): Result<*> {
        return withContext(AppDispatchers.ioDispatcher) {
            ProcessConfigurationCoroutine(param, this@MainDataLoader).invoke(this)
        }
    }
}
