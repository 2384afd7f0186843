package app.formview

import app.event.SingleEvent
import com.caltedor.android.model.formview.FormView

internal class FormViewUpdatedSuspend(
    val viewModel: FormViewListViewModel,
    val formView: FormView
) {

    // Reloads the list and reopens the current form view if it is the updated one.
    suspend operator fun invoke() {
        // Busy is raised before the suspend fetch, so the list shows loading while the form views
        // reload.
        viewModel.busyState.value = SingleEvent(true)
        viewModel.fetchFormViews()
        val currentFormView = viewModel.formView
        // The open event fires only when the updated form view has the same id as the currently
        // selected one.
        if (currentFormView != null && currentFormView.id == formView.id) {
            viewModel.formViewOpenEvent.value = SingleEvent(currentFormView)
        }
    }
}
