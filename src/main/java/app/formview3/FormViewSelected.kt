/*
 * Records a form view as the user's selected view for its type, using a user preference whose
 * itemId is the view's typeId and whose itemValue is the view's id. It looks for an existing
 * type-1 preference in AppDataCache for the current app. If one is found, it is updated locally
 * with the new value. Otherwise a new preference is built from the cached app, client and user and
 * added to the cache. For views whose creation type is Global, the change is also queued for sync
 * as preference records. Work runs on the IO dispatcher, and any exception is returned as an
 * ErrorResult.
 */
package app.formview3

import app.base.AppDispatchers
import app.base.toJson
import com.caltedor.android.base.SuspendOperation
import app.database.UserAppDao
import app.event.ErrorResult
import app.event.Result
import app.event.SuccessResult
import app.session.AppDataCache
import app.sync.SyncManager
import com.caltedor.android.model.UserPreferences
import com.caltedor.android.model.formview.FormView
import com.caltedor.android.model.formview.FormViewCreationType
import kotlinx.coroutines.withContext
import java.util.UUID

class FormViewSelected(private val appDao: UserAppDao, private val syncManager: SyncManager) : SuspendOperation<FormView, Result<FormView>>() {

    override suspend fun execute(formView: FormView): Result<FormView> =
        withContext(AppDispatchers.ioDispatcher) {
            try {
                val itemId: String = formView.typeId
                val itemValue = formView.id
                var preferences: UserPreferences? = null
                // Null when the cache holds nothing for the current app, which sends control to
                // the create branch.
                val userPreferencesList = AppDataCache.userPreferencesMap[AppDataCache.currentAppIdentification]
                if (userPreferencesList != null) {
                    for (userPreferences in userPreferencesList) {
                        // preferenceItemType 1 is the value the create branch assigns, so a
                        // preference created there is found here on a later call; the first match
                        // wins.
                        if (userPreferences.itemId == itemId && userPreferences.preferenceItemType == 1) {
                            preferences = userPreferences
                            break
                        }
                    }
                }
                if (preferences != null) {
                    appDao.insertUserPreferences(preferences)
                    if(formView.creationType is FormViewCreationType.Global) {
                        // Queued before itemValue is reassigned, so this delete record carries the
                        // previously selected view id.
                        syncManager.queueRecord("DeleteAppPreference", preferences.toJson(), 1)
                        syncManager.startSync()
                    }
                    preferences.itemValue = itemValue
                    appDao.updateUserPreferences(preferences)
                    if(formView.creationType is FormViewCreationType.Global) {
                        val userPreferencesListN: ArrayList<UserPreferences> =
                            arrayListOf<UserPreferences>(preferences)
                        syncManager.queueRecord(
                            "AddAppPreference", userPreferencesListN.toJson(), 1
                        )
                        syncManager.startSync()
                    }
                } else {
                    val newPreference = UserPreferences(UUID.randomUUID().toString())
                    newPreference.itemId = itemId
                    newPreference.itemValue = itemValue
                    newPreference.preferenceItemType = 1
                    newPreference.preferenceType = 2
                    // Each !! throws when no current app, client or user is cached, and the catch
                    // below turns that into an ErrorResult.
                    newPreference.appId = AppDataCache.currentApp?.id!!
                    newPreference.clientId = AppDataCache.currentClient?.id!!
                    newPreference.userId = AppDataCache.currentUser?.id!!
                    // The ?. skips the cache add when getUserPreferences returns null; the
                    // database write below still runs.
                    AppDataCache.getUserPreferences()?.add(newPreference)
                    appDao.updateUserPreferences(newPreference)
                    if(formView.creationType is FormViewCreationType.Global) {
                        val userPreferencesListN: ArrayList<UserPreferences> =
                            arrayListOf<UserPreferences>(newPreference)
                        syncManager.queueRecord(
                            "AddAppPreference", userPreferencesListN.toJson(), 1
                        )
                    }
                }
                SuccessResult(formView)
            } catch (e: Exception) {
                ErrorResult(e)
            }
        }
}
