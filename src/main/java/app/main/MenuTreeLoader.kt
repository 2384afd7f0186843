package app.main

import app.base.AppDispatchers
import com.caltedor.android.base.SuspendOperation
import com.caltedor.android.model.DynamicFullMenuItem
import kotlinx.coroutines.withContext

/**
 * Builds the search menu entries and the full menu tree for one app (see loadSearchMenu).
 */
class MenuTreeLoader(
    val getSearchMenuList: GetSearchMenuList,
    val getFullMenuList: GetFullMenuList
) : SuspendOperation<ParamSearchMenu, SearchMenuGridListViewData>() {

    override suspend fun execute(param: ParamSearchMenu): SearchMenuGridListViewData {
        return withContext(AppDispatchers.defaultDispatcher) {
            loadSearchMenu(param)
        }
    }

    // Attaches each item to its parent; items without a parent at this level are retried against the newly attached level.
    fun attachMenuItems(
        parentItems: ArrayList<SubMenuItem>,
        items: ArrayList<DynamicFullMenuItem>
    ) {
        // Recursion stops when no items remain or the last pass attached nothing; any items still
        // unmatched are dropped without error.
        if (items.isNotEmpty() && parentItems.isNotEmpty()) {
            val remainingItems = arrayListOf<DynamicFullMenuItem>()
            val newParents = arrayListOf<SubMenuItem>()

            for (item in items) {
                // Only the first parent with a matching id receives the item.
                val parentIndex = parentItems.indexOfFirst { it.item.Id == item.parentId }
                if (parentIndex != -1) {
                    val subMenu = SubMenuItem(item)
                    newParents.add(subMenu)
                    parentItems[parentIndex].children.add(subMenu)
                } else {
                    remainingItems.add(item)
                }
            }

            // Each pass only looks one level deeper, so children listed before their parent still
            // attach on a later pass.
            attachMenuItems(newParents, remainingItems)
        }
    }
}
