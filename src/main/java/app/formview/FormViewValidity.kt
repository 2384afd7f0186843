package app.formview

import com.caltedor.android.model.formview.FormView

/** A form view filters a search when it has a filter query or a filter configuration to build one. */
fun FormView.isValid(): Boolean =
    !filterQuery.isNullOrBlank() || viewDefinition.filterConfiguration != null
