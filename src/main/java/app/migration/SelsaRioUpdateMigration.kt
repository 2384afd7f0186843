/*
 * Migration that makes sure each cached dynamic menu item of the current client and app has a user
 * preference of item type 5. It runs on the IO dispatcher and returns quietly when there is no
 * user, no client or app, or no cached menu list. For each item that has no such preference, it
 * builds one with value "true", adds it to the in-memory preference list and saves it through the
 * preference operation. It then sets the item's selsaRioEnabled to 0 and writes the item back
 * through the dao.
 */
package app.migration

import app.base.AppDispatchers
import app.repository.AppSessionStore
import app.repository.MainRepository
import app.session.AppDataCache
import app.settings2.SaveUserPreferenceWorks
import com.caltedor.android.base.SuspendOperation
import com.caltedor.android.model.UserPreferences
import java.util.UUID
import kotlinx.coroutines.withContext
import launch.LoginUserPreparer

class SelsaRioUpdateMigration(
    private val launcherRepository: AppSessionStore,
    private val userRepository: LoginUserPreparer,
    private val menuRepository: MainRepository,
    private val preferencesUseCase: SaveUserPreferenceWorks,
) : SuspendOperation<Any?, Any?>() {


    override suspend fun execute(parameter: Any?) {
        withContext(AppDispatchers.ioDispatcher) {
            val user = userRepository.execute(Any())
            if (user == null) {
                return@withContext
            }

            val app = launcherRepository.getApp()
            val client = launcherRepository.getClient()
            if (client == null || app == null)
                return@withContext


            val cachedDynamicMenuItems =
                menuRepository.dao.getDynamicMenuItems(client.id, app.id)
            if (cachedDynamicMenuItems == null) {
                return@withContext
            }
            for (menu in cachedDynamicMenuItems) {
                var selsaRioPref: UserPreferences? = null
                val userPreferences = AppDataCache.getUserPreferences()
                if (userPreferences != null) {
                    // This is a linear scan for each menu item: the first preference whose itemId
                    // equals the item's typeId and whose preferenceItemType is 5 counts as
                    // existing, and then nothing is changed for that item.
                    for (q in userPreferences) {
                        if ((q.itemId == menu.typeId) &&
                            (q.preferenceItemType == 5)
                        ) {
                            selsaRioPref = q
                            break
                        }
                    }
                }
                if (selsaRioPref == null) {
                    // A fresh random UUID string goes to the constructor, so two runs never build
                    // preferences with the same argument.
                    val userPreference = UserPreferences(UUID.randomUUID().toString())
                    userPreference.itemId = menu.typeId
                    userPreference.itemValue = "true"
                    userPreference.preferenceItemType = 5
                    userPreference.preferenceType = 2
                    // The list is fetched again here. If it is null the add is skipped, but the
                    // preference is still saved and the menu item still updated. When the add
                    // happens, a later menu item with the same typeId finds this preference and is
                    // left alone.
                    AppDataCache.getUserPreferences()
                        ?.add(userPreference)

                    preferencesUseCase.execute(userPreference)
                    menu.selsaRioEnabled = 0
                    menuRepository.dao.updateDynamicMenuItem(menu)
                }
            }

        }
    }
}
