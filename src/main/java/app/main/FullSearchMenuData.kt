/*
 * Holds an integer layout type together with a mutable ArrayList of full menu items.
 */
package app.main

import com.caltedor.android.model.DynamicFullMenuItem

data class FullSearchMenuData(
    val layoutType: Int,
    val menuList: ArrayList<DynamicFullMenuItem>
)
