package app.form

import com.caltedor.android.model.formview.FormView

/** A form view whose definition holds filter rules, from which its record list query is built. */
fun isFormViewValid(formView: FormView): Boolean = formView.viewDefinition.filterConfiguration != null
