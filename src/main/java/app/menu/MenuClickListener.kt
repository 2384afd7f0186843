/*
 * Routes a click by the action code given at construction. Code 0 returns to app selection and 1
 * opens the drawer. Any other value opens the add-entity screen for the menu item kept on the add
 * button.
 */
package app.menu

import android.view.View
import com.caltedor.android.R
import com.caltedor.android.model.DynamicMenuItem
import com.caltedor.android.view.main.fragments.MenuGridListFragment
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton

class MenuClickListener(private val fragment: MenuGridListFragment, private val action: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                fragment.mainViewModel.showAppSelectionPage()
            }
            1 -> {
                fragment.mainViewModel.openDrawer(true)
            }
            else -> {
                // The button's tag must hold a DynamicMenuItem; a missing tag or one of another
                // type makes the cast throw.
                fragment.openAddEntity(fragment.view!!.findViewById<ExtendedFloatingActionButton>(R.id.addSingleFab).tag as DynamicMenuItem)
            }
        }
    }
}
