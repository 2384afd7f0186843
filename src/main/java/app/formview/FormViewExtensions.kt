package app.formview

import com.caltedor.android.model.formview.FormView
import com.caltedor.android.model.formview.FormViewType

/** A form view filters a search when it has a filter query or a filter configuration to build one. */
fun FormView.isValid(): Boolean =
    !filterQuery.isNullOrBlank() || viewDefinition.filterConfiguration != null

/** The field a Kanban form view groups its columns by; null for other view types. */
fun fieldNameOf(formView: FormView): String? =
    (formView.viewDefinition.viewType as? FormViewType.Kanban)?.pivotField
