/*
 * Fixed set of two menu tabs, each carrying its index, title string, and selected and unselected
 * icons.
 */
package app.main.menu

import androidx.annotation.DrawableRes
import com.caltedor.android.R

sealed class MenuTab(val index: Int, val titleRes: Int, @DrawableRes val iconRes: Int, @DrawableRes val unselectedIconRes: Int) {

    object HomeTab : MenuTab(0, R.string.str_home, R.drawable.ic_home, R.drawable.ic_home_unselected)

    object ListMenuTab : MenuTab(1, R.string.menu, R.drawable.list_menu, R.drawable.list_menu_unselected)

}
