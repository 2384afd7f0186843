/*
 * Builds a record's ancestor chain on the default dispatcher. It runs SearchParentHierarchyUseCase
 * and returns an ErrorResult from it unchanged. On success it flattens the nested Parent maps into
 * a flat list of PagingItem. Any exception thrown along the way, including a bad Parent entry, is
 * returned as an ErrorResult.
 */
package app.hierarchy

import app.base.AppDispatchers
import app.event.ErrorResult
import app.event.Result
import app.event.SuccessResult
import app.search.SearchParentHierarchyUseCase
import com.caltedor.android.base.SuspendOperation
import com.caltedor.android.custom.paging.PagingItem
import com.caltedor.android.model.ParamGetParentHierarchy
import kotlinx.coroutines.withContext

class GetRecordHierarchyList constructor(val searchParentHierarchy: SearchParentHierarchyUseCase) :
    SuspendOperation<ParamGetParentHierarchy, Result<ArrayList<PagingItem>>>() {

    override suspend fun execute(parameter: ParamGetParentHierarchy): Result<ArrayList<PagingItem>> {
        return withContext(AppDispatchers.defaultDispatcher) {
            try {
                val hierarchyResult = searchParentHierarchy.execute(parameter)
                val totalList = arrayListOf<PagingItem>()
                when (hierarchyResult) {
                    is ErrorResult -> hierarchyResult
                    is SuccessResult -> {
                        buildHierarchyList(hierarchyResult.data, totalList)
                        SuccessResult(totalList)
                    }
                }
            } catch (ex: Exception) {
                ErrorResult(ex)
            }
        }
    }

    // Walks the nested "Parent" entries, putting the top-most ancestor first.
    fun buildHierarchyList(pagingItem: PagingItem, totalList: ArrayList<PagingItem>) {
        // Inserting at index 0 reverses the order of the walk. Example: a record R with parent P
        // and grandparent G produces the list [G, P, R].
        totalList.add(0, pagingItem)
        if (pagingItem.containsKey("Parent")) {
            val parentPagingItem = PagingItem()
            // Parent is copied into a fresh PagingItem and then removed from the child, which
            // changes the item passed in, so no list entry keeps a nested Parent. A Parent value
            // that is null or not a Map throws here and is caught in execute.
            parentPagingItem.putAll(pagingItem["Parent"] as Map<String, Any>)
            pagingItem.remove("Parent")
            buildHierarchyList(parentPagingItem, totalList)
        }
    }
}
