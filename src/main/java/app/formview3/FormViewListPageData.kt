/*
 * Bundles a form view list page's rows with its currently selected view.
 */
package app.formview3

import com.caltedor.android.model.formview.FormView

data class FormViewListPageData(
    val listItem: ArrayList<FormViewListPageDataItem>,
    val selectedFormView: FormView
)
