/*
 * Wraps one menu item with a mutable list of child SubMenuItems, so they can form a tree.
 */
package app.main

import com.caltedor.android.model.DynamicFullMenuItem

class SubMenuItem(
    val item: DynamicFullMenuItem
) {
    val children = ArrayList<SubMenuItem>()
}
