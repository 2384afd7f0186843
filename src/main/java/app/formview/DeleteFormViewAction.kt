/*
 * Deletes one form view through the view model and then reports the outcome as single events,
 * bracketing the work with confirmation-state events set to true and then false.
 */
package app.formview

import com.caltedor.android.model.formview.FormView
import app.event.SingleEvent
import app.event.SuccessResult

class DeleteFormViewAction(private val viewModel: FormViewViewModel, private val formView: FormView) {
    suspend operator fun invoke() {
        viewModel.confirmationState.value = SingleEvent(true)
        val result = viewModel.deleteFormView.execute(formView)
        if (result is SuccessResult) {
            viewModel.fetchFormViews()
            // Only when the deleted view was selected is an open event posted, for each item in
            // the refreshed list that is marked selected.
            if (formView.isSelected) viewModel.formViews.value?.apply {
                for (item in this) if (item.isSelected) viewModel.formViewOpenEvent.value = SingleEvent(item.formView)
            }
        }
        // The result is posted whether or not the deletion succeeded.
        viewModel.deleteResult.value = SingleEvent(result)
        viewModel.confirmationState.value = SingleEvent(false)
    }
}
