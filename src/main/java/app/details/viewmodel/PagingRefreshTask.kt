/*
 * Each time the timer fires, it launches queueTimeCalculator for its page in the view model's
 * coroutine scope.
 */
package app.details.viewmodel

import com.caltedor.android.custom.paging.PagingItem
import java.util.TimerTask
import kotlinx.coroutines.launch

class PagingRefreshTask(private val viewModel: DetailsViewModel, private val page: PagingItem) :
    TimerTask() {
    override fun run() {
        viewModel.scope.launch {
            queueTimeCalculator(viewModel, page)
        }
    }
}
