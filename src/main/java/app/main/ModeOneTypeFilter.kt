/*
 * Predicate keeping menu items whose mode is 1 and whose typeId passes hasAppPrivilege with flag 1
 * for the app in params.
 */
package app.main

import app.session.AppDataCache
import app.ui.util.hasAppPrivilege
import com.caltedor.android.model.DynamicMenuItem

class ModeOneTypeFilter(private val params: ParamsSetupGlobalConstants) : (DynamicMenuItem) -> Boolean {
    override fun invoke(item: DynamicMenuItem): Boolean {
        // && short-circuits, so clientId and appId are only required to be non-null for mode-1
        // items.
        return item.mode == 1 && hasAppPrivilege(
            item.typeId,
            1,
            AppDataCache.AppIdentification(params.clientId!!, params.appId!!)
        )
    }
}
