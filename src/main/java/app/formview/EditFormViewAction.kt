/*
 * Posts an edit key for this form view on the view model's deleteRequest event.
 */
package app.formview

import com.caltedor.android.model.formview.FormView
import app.event.SingleEvent

class EditFormViewAction(private val viewModel: FormViewViewModel, private val formView: FormView) {
    operator fun invoke() {
        // formId must already hold a value, or the !! throws.
        viewModel.deleteRequest.value = SingleEvent(
            FormEditFragment.FormKey.EditFormKey(
                viewModel.clientId,
                viewModel.appID,
                viewModel.formId.value!!,
                formView.id
            )
        )
    }
}
