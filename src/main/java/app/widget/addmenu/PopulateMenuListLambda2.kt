/*
 * Loads the widget's menu items for one client and app from the repository's dao, treating a null
 * result as empty. It keeps the items that pass MenuItemModeFilter and sorts them with
 * AppSequenceComparator into a new list.
 */
package app.widget.addmenu

import app.session.AppDataCache
import app.ui.util.hasAppPrivilege
import com.caltedor.android.model.DynamicMenuItem

class PopulateMenuListLambda2(
    private val factory: AddMenuRemoteViewsFactory,
    private val clientId: Long,
    private val appId: String
) {
    suspend operator fun invoke(): ArrayList<DynamicMenuItem> = factory.repository.dao.getDynamicMenuItems(clientId, appId).orEmpty()
            .asSequence()
            .filter(MenuItemModeFilter(clientId, appId))
            .sortedWith(AppSequenceComparator())
            .toCollection(ArrayList())

    private class MenuItemModeFilter(
        private val clientId: Long,
        private val appId: String
    ) : (DynamicMenuItem) -> Boolean {
        // Keeps an item only if its mode is 1 and hasAppPrivilege accepts its typeId with 1 for
        // this client and app.
        override fun invoke(dynamicMenuItem: DynamicMenuItem): Boolean =
            dynamicMenuItem.mode == 1 && hasAppPrivilege(dynamicMenuItem.typeId, 1,
                AppDataCache.AppIdentification(clientId, appId))
    }

    private class AppSequenceComparator: Comparator<DynamicMenuItem> {
        /**
         * Sorts ascending by appSequenceNo, and compareValues puts null before any number, so
         * sequences null, 3, 1 sort as null, 1, 3. Ties keep the dao's order because sortedWith is
         * stable.
         */
        override fun compare(o1: DynamicMenuItem, o2: DynamicMenuItem): Int = compareValues(o1.appSequenceNo, o2.appSequenceNo)
    }
}
