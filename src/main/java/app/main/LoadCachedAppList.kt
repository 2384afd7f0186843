/*
 * Reads the menu items cached for an app identification and returns them as a new ArrayList, or an
 * empty one when nothing is cached.
 */
package app.main

import app.session.AppDataCache
import app.session.AppDataCache.AppIdentification
import com.caltedor.android.base.SuspendOperation
import com.caltedor.android.model.DynamicMenuItem

class LoadCachedAppList : SuspendOperation<AppIdentification, ArrayList<DynamicMenuItem>>() {
    override suspend fun execute(param: AppIdentification): ArrayList<DynamicMenuItem> {
        return AppDataCache.dynamicMenuItemMap[param]?.let { menuItemList: List<DynamicMenuItem> ->
            ArrayList(menuItemList)
        } ?: ArrayList()
    }
}
