package app.formview

import app.event.SingleEvent
import com.caltedor.android.model.formview.FormView

internal class FormViewScrollToPositionSuspend(
    val viewModel: FormViewListViewModel,
    val formView: FormView
) {

    // Posts the list index of the form view so the list can scroll to it.
    suspend operator fun invoke(): List<Unit>? {
        // Every item whose id matches posts its index. If the list has not loaded yet, nothing is
        // posted and the result is null.
        return viewModel.formViews.value?.mapIndexed { index, formViewListPageDataItem ->
            if (formViewListPageDataItem.formView.id == formView.id) {
                // postValue lets this run off the main thread. The value is wrapped in SingleEvent
                // so that observers act on it once.
                viewModel.scrollPosition.postValue(SingleEvent(index))
            }
        }
    }
}
