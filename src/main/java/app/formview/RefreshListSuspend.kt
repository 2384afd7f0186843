package app.formview

import app.event.SingleEvent

internal class RefreshListSuspend(
    val viewModel: FormViewListViewModel
) {

    // Shows the loading state only while no list has been loaded yet.
    suspend operator fun invoke() {
        // Loading is shown only on the first load. Later refreshes keep the current list visible
        // without it.
        if (viewModel.formViews.value == null) {
            viewModel.confirmationState.value = SingleEvent(true)
        }
        viewModel.fetchFormViews()
        // Cleared after the fetch whether or not it was set, so a refresh never leaves loading on.
        viewModel.confirmationState.value = SingleEvent(false)
    }
}
