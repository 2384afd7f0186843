/*
 * Callback for picking a dynamic menu item or cancelling the pick.
 */
package app.tabs

import com.caltedor.android.model.DynamicMenuItem

interface MenuItemListener {
    fun onCancel()
    fun onItemSelected(item: DynamicMenuItem)
}
