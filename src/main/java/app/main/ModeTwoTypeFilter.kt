/*
 * Predicate keeping menu items whose mode is 2 and whose typeId passes hasAppPrivilege with flag 8
 * for the app in params.
 */
package app.main

import app.session.AppDataCache
import app.ui.util.hasAppPrivilege
import com.caltedor.android.model.DynamicMenuItem

class ModeTwoTypeFilter(private val params: ParamsSetupGlobalConstants) : (DynamicMenuItem) -> Boolean {
    override fun invoke(item: DynamicMenuItem): Boolean {
        // && short-circuits, so clientId and appId are only required to be non-null for mode-2
        // items.
        return item.mode == 2 && hasAppPrivilege(
            item.typeId,
            8,
            AppDataCache.AppIdentification(params.clientId!!, params.appId!!)
        )
    }
}
