package app.formview

import app.formview3.LayoutItem
import app.listitem.ListItem
import app.util.distinctIds
import com.caltedor.android.model.formview.FormView
import com.caltedor.android.model.formview.FormViewType

/** A form view filters a search when it has a filter query or a filter configuration to build one. */
fun FormView.isValid(): Boolean =
    !filterQuery.isNullOrBlank() || viewDefinition.filterConfiguration != null

/** The field a Kanban form view groups its columns by; null for other view types. */
fun fieldNameOf(formView: FormView): String? =
    (formView.viewDefinition.viewType as? FormViewType.Kanban)?.pivotField

/** The layout items with the first of each id kept, in order. */
@JvmName("distinctLayoutItemsById")
fun List<LayoutItem>.distinctById(): ArrayList<LayoutItem> = distinctIds()

/** The list items with the first of each item id kept, in order. */
@JvmName("distinctListItemsById")
fun List<ListItem>.distinctById(): ArrayList<ListItem> = distinctBy { it.itemId }.toCollection(ArrayList())
