/*
 * Builds the list of style choices shown for the selected app and stores the user's choice for
 * each UI schema as a user preference. Setting selectedStyle makes lvStyleSelectionList rebuild
 * from the UI schemas and preferences in AppDataCache. styleCombinationList must be filled before
 * then, because each item's style comes from it. setStyleSelected writes a choice to the same
 * cached preference list and hands it to the save and remove works.
 */
package settings.style

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.session.AppDataCache
import app.session.AppDataCache.AppIdentification
import app.settings2.RemoveUserPreferenceWorks
import app.settings2.SaveUserPreferenceWorks
import com.caltedor.android.model.UserPreferences
import java.util.UUID
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.launch

class StyleSettingsViewModel(
    private val saveUserPreferenceWorks: SaveUserPreferenceWorks,
    private val removeUserPreferenceWorks: RemoveUserPreferenceWorks
): BaseViewModel() {

    var selectedStyle: MutableLiveData<AppIdentification> = MutableLiveData()
    val styleCombinationList = ArrayList<SchemaStyleCombination>()

    val lvStyleSelectionList: LiveData<ArrayList<StyleSelectionItem>> = selectedStyle.switchMap { currentAppIdentification ->
        liveData(context = EmptyCoroutineContext, timeoutInMs = 5_000L) {
            val styleSelectionItemList = ArrayList<StyleSelectionItem>()
            // Only schemas whose appId matches the selected identification's appId are kept,
            // sorted by title.
            AppDataCache.uiSchemaListMap[currentAppIdentification]?.sortedBy { it.title }
                ?.filter { it.appId == selectedStyle.value?.appId }?.forEach { uiSchema ->
                val userPreference = AppDataCache.userPreferencesMap[currentAppIdentification]?.firstOrNull {
                    // Style preferences are the ones with preferenceItemType 2; setStyleSelected
                    // uses the same test to find them.
                    it.itemId == uiSchema.id && it.preferenceItemType == 2
                }
                val currentStyle = if (userPreference != null) {
                    // A saved style name that no longer matches any combination falls back to the
                    // third-from-last entry. With 5 combinations that is index 2. With fewer than
                    // three, this index is out of range.
                    styleCombinationList.firstOrNull { it.styleName == userPreference.itemValue } ?: styleCombinationList[styleCombinationList.size - 3]
                } else {
                    styleCombinationList[styleCombinationList.size - 3]
                }
                styleSelectionItemList.add(
                    StyleSelectionItem(
                        uiSchema.id,
                        uiSchema.title ?: "",
                        currentStyle,
                        styleCombinationList.indexOf(currentStyle)
                    )
                )
            }
            emit(styleSelectionItemList)
        }
    }

    fun setStyleSelected(currentItem: StyleSelectionItem) {
        viewModelScope.launch {
            val userPreference = AppDataCache.userPreferencesMap[selectedStyle.value]?.firstOrNull {
                it.itemId == currentItem.typeId && it.preferenceItemType == 2
            }
            if (userPreference == null) {
                val newPreference = UserPreferences(UUID.randomUUID().toString()).apply {
                    itemId = currentItem.typeId
                    itemValue = currentItem.schemaStyleCombination?.styleName
                    preferenceItemType = 2
                    preferenceType = 2
                    // The !! calls throw if no current app, client or user is cached.
                    appId = AppDataCache.currentApp?.id!!
                    clientId = AppDataCache.currentClient?.id!!
                    userId = AppDataCache.currentUser?.id!!
                }
                // The new preference is added to the cache only when a list already exists for
                // selectedStyle.
                AppDataCache.userPreferencesMap[selectedStyle.value]?.add(newPreference)
                saveUserPreferenceWorks.execute(newPreference)
            } else {
                // The existing preference goes to the remove work first. It is then changed in
                // place and saved under the same id.
                removeUserPreferenceWorks.execute(userPreference)
                userPreference.itemValue = currentItem.schemaStyleCombination?.styleName
                saveUserPreferenceWorks.execute(userPreference)
            }
        }
    }

}
