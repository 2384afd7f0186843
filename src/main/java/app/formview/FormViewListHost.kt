package app.formview

import com.caltedor.android.model.formview.FormView

/**
 * Host callbacks for a chosen form view and for the fragment's active state.
 */
interface FormViewListHost {
    fun onFormViewSelected(formView: FormView)
    fun setActive(active: Boolean)
}
