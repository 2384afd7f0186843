/*
 * Returns the full menu list and layout type for one app, read from AppDataCache on the default
 * dispatcher.
 */
package app.main

import app.base.AppDispatchers
import app.session.AppDataCache
import com.caltedor.android.base.SuspendOperation
import kotlinx.coroutines.withContext

class GetFullMenuList : SuspendOperation<AppDataCache.AppIdentification, FullSearchMenuData>() {
    companion object {
        const val DEFAULT_CODE = 0
    }

    override suspend fun execute(params:AppDataCache.AppIdentification)= withContext(AppDispatchers.defaultDispatcher) {
        // Copies the cached list, so changing the result leaves the cache alone; an app with no
        // entry gets an empty list.
        val fullMenuList = ArrayList(AppDataCache.dynamicFullMenuMap[params] ?: arrayListOf())
        // No settings or no layout gives 0.
        val viewType = AppDataCache.menuSettingsMap[params]?.mobileLayout  ?: 0
        FullSearchMenuData(viewType,fullMenuList)
    }
}
