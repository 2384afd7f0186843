package app.base

import com.caltedor.android.model.DynamicFullMenuItem
import com.caltedor.android.model.DynamicMenuItem

/**
 * Click code of a menu entry for ItemClickListener: add-menu items (mode 1) give 2, which opens
 * the add screen; every other item gives 1, which opens its search list.
 */
fun DynamicMenuItem.menuItemCode(): Int = if (mode == 1) 2 else 1

/** The same click code for an item of the full menu tree. */
fun fullMenuItemCode(item: DynamicFullMenuItem): Int = if (item.mode == 1) 2 else 1
