/*
 * Turns an item's ready-mode preference on or off in a coroutine on the view model's scope. Each
 * call updates the item's isSelected flag and the shared preference cache in AppDataCache, then
 * runs the save or remove use case. Turning on creates a type-5 preference with the value "true"
 * and a random UUID id. Turning off removes the first cached preference whose itemId matches.
 * isSelected is changed on the item object rather than through selsaRioItems, so LiveData
 * observers are not notified.
 */
package app.selsario

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.session.AppDataCache
import app.settings2.RemoveUserPreferenceWorks
import app.settings2.SaveUserPreferenceWorks
import com.caltedor.android.model.UserPreferences
import java.util.UUID
import kotlinx.coroutines.launch

class SelsaRioSelectionViewModel(
    val removeUserPreferenceWorks: RemoveUserPreferenceWorks,
    val saveUserPreferenceWorks: SaveUserPreferenceWorks
) : BaseViewModel() {
    val selsaRioItems: MutableLiveData<ArrayList<SelsaRioItem>> = MutableLiveData()

    fun selsaRioSelected(selsaRioItem: SelsaRioItem) {
        // The branch depends on the flag's value when the coroutine runs, not when the switch was
        // tapped.
        scope.launch {
            if (!selsaRioItem.isSelected) {
                // Save this value and mark it enabled
                selsaRioItem.isSelected = !selsaRioItem.isSelected
                val userPreference =
                    UserPreferences(UUID.randomUUID().toString()).apply {
                        itemId = selsaRioItem.typeId
                        itemValue = "true"
                        preferenceItemType = 5
                        preferenceType = 2
                        // Each !! throws NullPointerException if the cache has no current app,
                        // client or user, and the save below is then not reached.
                        appId = AppDataCache.currentApp?.id!!
                        clientId = AppDataCache.currentClient?.id!!
                        userId = AppDataCache.currentUser?.id!!
                    }
                // Added to the cache only if the map already has an entry for the current app
                // identification; the save below runs either way.
                AppDataCache.userPreferencesMap[AppDataCache.currentAppIdentification]?.add(
                    userPreference
                )
                saveUserPreferenceWorks.execute(userPreference)
            } else {
                // Delete this value and mark it disabled
                selsaRioItem.isSelected = false
                val items = AppDataCache.userPreferencesMap[AppDataCache.currentAppIdentification]
                // Matches on itemId alone, not on preferenceItemType, so the first cached
                // preference of any type for this item is the one removed.
                val filter = items?.filter {
                    it.itemId == selsaRioItem.typeId
                }?.firstOrNull()
                // If nothing matches, only the flag changes and no remove is run.
                if (filter != null) {
                    AppDataCache.userPreferencesMap[AppDataCache.currentAppIdentification]?.remove(filter)
                    removeUserPreferenceWorks.execute(filter)
                }
            }
        }
    }

}
