/*
 * Reads an app's search menu layout and dynamic menu items from the shared cache on the default
 * dispatcher.
 */
package app.main

import app.base.AppDispatchers
import app.session.AppDataCache
import app.session.AppDataCache.AppIdentification
import com.caltedor.android.base.SuspendOperation
import kotlinx.coroutines.withContext

class GetSearchMenuList : SuspendOperation<AppIdentification, SearchMenuData>() {
   override suspend fun execute(param: AppIdentification): SearchMenuData {
      return withContext(AppDispatchers.defaultDispatcher) {
         // Missing settings give layout 0; the menu list is copied so callers can't alter the
         // cached one.
         SearchMenuData(
            AppDataCache.menuSettingsMap[param]?.mobileLayout ?: 0,
            ArrayList(AppDataCache.dynamicMenuMap[param] ?: arrayListOf())
         )
      }
   }
}
