/*
 * Builds the search menu view data in two parts. First, the search menu items become grid entries,
 * grouped by typeId only when showGroup is set, flagMap for the app is true and the type-12 user
 * preference reads true. Second, it loads the full menu and drops mode 1 items. It sorts top-level
 * items into a mode 2 list and an ordered list, and passes child items with a parentId to
 * attachMenuItems. It returns the combined top-level list sorted by web sequence number.
 */
package app.main

import app.session.AppDataCache
import com.caltedor.android.model.DynamicFullMenuItem
import com.caltedor.android.model.DynamicMenuItem
import com.caltedor.android.model.SearchMenuItem
import app.util.ListUtils

suspend fun MenuTreeLoader.loadSearchMenu(params: ParamSearchMenu): SearchMenuGridListViewData {

    val searchMenuData = getSearchMenuList.execute(params.appIdentification)

    var isGroupEnabled = false

    // With showGroup false the preference is never read and grouping stays off.
    if (params.showGroup) {
        val userPreferencesList = AppDataCache.userPreferencesMap[params.appIdentification]
        val userPreference = userPreferencesList?.find {
            it.itemId == AppDataCache.currentApp?.id &&
                    it.preferenceItemType == 12
        }
        isGroupEnabled = userPreference?.itemValue?.toBoolean() ?: false
    }

    val appSearchFilterList: ArrayList<SearchMenuItem> = arrayListOf()

    if (AppDataCache.flagMap[params.appIdentification] == true) {
        if (isGroupEnabled) { // group enabled
            val groups = HashMap<String, ArrayList<DynamicMenuItem>>()
            searchMenuData.menuList.forEach { menuItem ->
                val key = menuItem.typeId!!
                // Same grouping as in GetMenuGridListViewData: a null typeId throws, and HashMap
                // iteration leaves group order unspecified.
                if (groups.containsKey(key)) {
                    val items = groups[key] ?: ArrayList()
                    items.add(menuItem)
                } else {
                    groups[key] = ArrayList<DynamicMenuItem>().also {
                        it.add(menuItem)
                    }
                }
            }
            groups.entries.forEach {
                if (it.value.size == 1) {
                    appSearchFilterList.add(
                        SearchMenuItem(
                            title = it.value.first().title ?: "",
                            icon = it.value.first().iconURL,
                            menuList = it.value,
                            isGrouped = false
                        )
                    )
                } else {
                    val uiSchemaMap = AppDataCache.uiSchemaMap[params.appIdentification]
                    val schema = uiSchemaMap?.get(it.key)
                    // Multi-item groups prefer the ui schema title for the typeId and carry no
                    // icon.
                    val title = schema?.title ?: it.value.first().title
                    appSearchFilterList.add(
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
            searchMenuData.menuList.forEach { menuItem ->
                val items = ArrayList<DynamicMenuItem>().also { it.add(menuItem) }
                appSearchFilterList.add(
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
        searchMenuData.menuList.forEach { menuItem ->
            val items = ArrayList<DynamicMenuItem>().also { it.add(menuItem) }
            appSearchFilterList.add(
                SearchMenuItem(
                    title = menuItem.title ?: "",
                    icon = menuItem.iconURL,
                    menuList = items,
                    isGrouped = false
                )
            )
        }
    }

    val fullMenuList = getFullMenuList.execute(params.appIdentification)
        .menuList
        .filter { it.mode != 1 }

    val sMenuList = arrayListOf<SubMenuItem>()
    val lMenuList = arrayListOf<SubMenuItem>()

    val nativeFullMenu = ArrayList<DynamicFullMenuItem>()

    for (item in fullMenuList) {
        // Any item with a non-empty parentId is kept aside as a child and placed in neither
        // top-level list.
        if (!item.parentId.isNullOrEmpty()) {
            nativeFullMenu.add(item)
            continue
        }

        // Mode 2 items keep their arrival order; only the other top-level items are placed by
        // sequence.
        if (item.mode == 2) {
            sMenuList.add(SubMenuItem(item))
        } else {
            // keep top-level items ordered by app sequence number
            val index = lMenuList.indexOfFirst { it.item.appSequenceNo > item.appSequenceNo }
            // Inserting before the first larger appSequenceNo keeps equal values in arrival order.
            // Example: 3, 1, 2 gives [3], then [1, 3], then [1, 2, 3].
            if (index != -1) {
                lMenuList.add(index, SubMenuItem(item))
            } else {
                lMenuList.add(SubMenuItem(item))
            }
        }
    }

    /** Added child into parent **/
    attachMenuItems(lMenuList, nativeFullMenu)

    // Mode 2 items come first; sortedWith is stable, so among equal webSequenceNo values they stay
    // ahead of the others.
    val dynamicFullMenuList = arrayListOf<SubMenuItem>().apply {
        addAll(sMenuList)
        addAll(lMenuList)
    }

    val list = ListUtils.toArrayList(
        dynamicFullMenuList.sortedWith(
            WebSequenceComparator<SubMenuItem>()
        )
    )

    // layoutType is passed through unchanged from the search menu data.
    return SearchMenuGridListViewData(appSearchFilterList, list, searchMenuData.layoutType)
}
