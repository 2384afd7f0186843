/*
 * Holds one record list section's state; isExpanded, isLoading and recordList are var so they can
 * change on the same instance, while the rest stays fixed.
 */
package app.details2

import app.event.Result
import com.caltedor.android.custom.paging.PagingItem
import com.caltedor.android.model.Icon
import com.caltedor.android.model.UISchema

data class RecordListViewData (
    val id: String,
    val uiSchema: UISchema,
    val title: String,
    val maxItemToShow: Int,
    val itemCount: Long,
    var isExpanded: Boolean,
    val hasAddPermission: Boolean,
    var isLoading: Boolean,
    val icon: Icon?,
    var recordList: Result<ArrayList<PagingItem>>?,
    val isExpandable: Boolean
)
