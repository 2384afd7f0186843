/*
 * Carries the search menu items, the dynamic menu items to add, and an integer layout type.
 */
package app.main

import com.caltedor.android.model.DynamicMenuItem
import com.caltedor.android.model.SearchMenuItem

data class MenuGridListViewData (
    val mainList: ArrayList<SearchMenuItem>,
    val addMenuList : ArrayList<DynamicMenuItem>,
    val layoutType: Int,
)
