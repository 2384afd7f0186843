/*
 * Holds one paged record along with its display flags, edit and delete permission flags, field
 * names, filter type and sort order for a multi-selector row.
 */
package app.entity

import com.caltedor.android.custom.paging.PagingItem

data class SchemaMultiSelectorViewData(
    val record: PagingItem,
    val draggable: Boolean = false,
    var editEnabled: Boolean = false,
    var hasEditPermission: Boolean = true,
    var hasDeletePermission: Boolean = true,
    var primaryAggregateFieldName: String? = null,
    var multiSelectorFieldName: String? = null,
    val showIcon: Boolean = false,
    val showCount: Boolean = false,
    val showDate: Boolean = false,
    val filterType: String? = null,
    val sortOrder: String? = null,
) {
    /**
     * Returns the same record instance under a second name.
     */
    val pagingItem: PagingItem
        get() = record
}
