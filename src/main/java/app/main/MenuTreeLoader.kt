package app.main

import app.base.AppDispatchers
import com.caltedor.android.base.SuspendOperation
import com.caltedor.android.model.DynamicFullMenuItem
import kotlinx.coroutines.withContext

/**
 * Builds the menu tree from the parameter's item list, then pairs a menu result built from the
 * full menu list with the search menu result for the same app.
 */
class MenuTreeLoader(
    private val getSearchMenuList: GetSearchMenuList,
    private val getFullMenuList: GetFullMenuList
) : SuspendOperation<ParamSearchMenu, Pair<MenuResult?, MenuResult>>() {

    override suspend fun execute(param: ParamSearchMenu): Pair<MenuResult?, MenuResult> {
        return withContext(AppDispatchers.defaultDispatcher) {
            val results = arrayListOf<DynamicFullMenuItem>()
            val parentItems = arrayListOf<SubMenuItem>()
            // A null item list leaves both lists empty, so attaching does nothing.
            param.itemList?.findMenuItems(null, param.app, results, parentItems)
            attachMenuItems(parentItems, results)

            // A null full menu list becomes an empty list in the result instead of failing.
            val fullMenuList = getFullMenuList.execute(CurrentUserApp()) as ArrayList<SubMenuItem>?
            val searchMenuList = getSearchMenuList.execute(param.app) as MenuResult2

            Pair(
                MenuResult(
                    searchMenuList.type,
                    fullMenuList ?: arrayListOf()
                ),
                searchMenuList
            )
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
                val parentIndex = parentItems.indexOfFirst { it.mainItem.id == item.parentId }
                if (parentIndex != -1) {
                    val subMenu = SubMenuItem(item)
                    newParents.add(subMenu)
                    parentItems[parentIndex].subMenus.add(subMenu)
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
