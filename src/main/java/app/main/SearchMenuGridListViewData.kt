/*
 * Groups shortcut menu items and nested group menus under one layout type.
 */
package app.main

import com.caltedor.android.model.SearchMenuItem

data class SearchMenuGridListViewData(
    val shortCutMenus: ArrayList<SearchMenuItem>,
    val groupMenus: ArrayList<SubMenuItem>,
    val layoutType: Int,
)
