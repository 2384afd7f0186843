/*
 * Builds the menu grid view data for one app. It loads the add menu and the search menu, and falls
 * back to the add items when the search menu has none. The chosen items become search grid
 * entries. Items are grouped by typeId only when flagMap for the app is true and the user's
 * type-12 preference for the current app reads true; otherwise each item is its own entry.
 */
package app.main

import app.base.AppDispatchers
import app.session.AppDataCache
import app.session.AppDataCache.AppIdentification
import com.caltedor.android.base.SuspendOperation
import com.caltedor.android.model.DynamicMenuItem
import com.caltedor.android.model.SearchMenuItem
import kotlinx.coroutines.withContext

class GetMenuGridListViewData(
    private val getAddMenuList: LoadCachedAppList,
    private val getSearchMenuList: GetSearchMenuList
) : SuspendOperation<AppIdentification, MenuGridListViewData>() {
    override suspend fun execute(params: AppIdentification): MenuGridListViewData {
        // withContext suspends the caller until the block ends and returns the block's last
        // expression, the MenuGridListViewData, so all work runs on the default dispatcher.
        return withContext(AppDispatchers.defaultDispatcher) {
            val addMenuItemList = getAddMenuList.execute(params)
            val searchMenuData = getSearchMenuList.execute(params)

            val userPreferencesList = AppDataCache.userPreferencesMap[params]
            val userPreference = userPreferencesList?.find {
                it.itemId == AppDataCache.currentApp?.id &&
                        it.preferenceItemType == 12
            }
            // A missing preference list, no matching entry or a null value all leave grouping off.
            val value = userPreference?.itemValue?.toBoolean() ?: false
            // With no search menu items, the add menu items are moved over instead
            val result: List<DynamicMenuItem> = searchMenuData.menuList.takeIf { !it.isNullOrEmpty() } ?: let {
                val temp = addMenuItemList.toList()
                // Clearing after the copy means the fallback items appear only as search entries,
                // and the returned add list is then empty.
                addMenuItemList.clear()
                temp
            }
            val searchMenuItems = ArrayList<SearchMenuItem>()

            // Only an explicit true in flagMap allows grouping; a missing entry behaves like
            // false.
            if (AppDataCache.flagMap[params] == true) {
                if (value) { // group enabled
                    val groups = HashMap<String, ArrayList<DynamicMenuItem>>()
                    result.forEach { menuItem ->
                        val key = menuItem.typeId!!
                        // Each item needs a non-null typeId here, since the !! throws otherwise.
                        // Example: typeIds A, A, B give group A with two items and group B with
                        // one.
                        if (groups.containsKey(key)) {
                            // The key was just found, so the stored list is fetched and mutated in
                            // place.
                            val items = groups[key] ?: ArrayList()
                            items.add(menuItem)
                        } else {
                            groups[key] = ArrayList<DynamicMenuItem>().also {
                                it.add(menuItem)
                            }
                        }
                    }
                    // HashMap iteration order is not insertion order, so grouped entries may not
                    // follow the order of result.
                    groups.entries.forEach {
                        if (it.value.size == 1) {
                            searchMenuItems.add(
                                SearchMenuItem(
                                    title = it.value.first().title ?: "",
                                    icon = it.value.first().iconURL,
                                    menuList = it.value,
                                    isGrouped = false
                                )
                            )
                        } else {
                            val uiSchema = AppDataCache.uiSchemaMap[params]
                            val schema = uiSchema?.get(it.key)
                            // A multi-item group takes its title from the ui schema for its
                            // typeId, then from its first item, and gets no icon.
                            val title = schema?.title ?: it.value.first().title
                            searchMenuItems.add(
                                SearchMenuItem(
                                    title = title ?: "",
                                    icon = null,
                                    menuList = it.value,
                                    isGrouped = true
                                )
                            )
                        }
                    }
                } else {
                    result.forEach { menuItem ->
                        val items = ArrayList<DynamicMenuItem>().also {
                            it.add(menuItem)
                        }
                        searchMenuItems.add(
                            SearchMenuItem(
                                title = menuItem.title ?: "",
                                icon = menuItem.iconURL,
                                menuList = items,
                                isGrouped = false
                            )
                        )
                    }
                }
            } else {
                result.forEach { menuItem ->
                    val items = ArrayList<DynamicMenuItem>().also { it.add(menuItem) }
                    searchMenuItems.add(
                        SearchMenuItem(
                            title = menuItem.title ?: "",
                            icon = menuItem.iconURL,
                            menuList = items,
                            isGrouped = false
                        )
                    )
                }
            }

            MenuGridListViewData(searchMenuItems, addMenuItemList, searchMenuData.layoutType)
        }
    }
}
