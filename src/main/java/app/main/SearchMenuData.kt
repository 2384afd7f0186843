/*
 * Pairs a layout type code with a list of dynamic menu items.
 */
package app.main

import com.caltedor.android.model.DynamicMenuItem

data class SearchMenuData(
    val layoutType: Int,
    val menuList: ArrayList<DynamicMenuItem>
)
