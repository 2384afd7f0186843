/*
 * Handles a saved form view. For a Global or Local creation type it sets the view model's busy
 * state to true, then emits a selection event carrying the form view. Both branches do the same
 * thing, and any other creation type leaves the view model unchanged.
 */
package app.formview

import app.event.SingleEvent
import com.caltedor.android.model.formview.FormView
import com.caltedor.android.model.formview.FormViewCreationType

internal class FormViewSavedSuspend(
    val formView: FormView,
    val viewModel: FormViewListViewModel
) {

    suspend operator fun invoke() {
        if (formView.creationType == FormViewCreationType.Global) {
            viewModel.busyState.value = SingleEvent(true)
            viewModel.formViewSelectedEvent.value = SingleEvent(formView)
        } else if (formView.creationType == FormViewCreationType.Local) {
            viewModel.busyState.value = SingleEvent(true)
            viewModel.formViewSelectedEvent.value = SingleEvent(formView)
        }
    }
}
