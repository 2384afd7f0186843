/*
 * Wraps a single non-null FormView so it can travel as one parameter value.
 */
package app.search

import com.caltedor.android.model.formview.FormView

data class ParamFormViewFilter(
    val formView: FormView
)
