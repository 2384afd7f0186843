/*
 * Shows how long a queue item has waited as lookupTitle text, counting from lastUpdated.
 * lastUpdated is parsed once from the item's queue-in time and reused on later calls.
 */
package app.details.viewmodel

import app.ui.util.getQueueInTime
import app.workflow.DateTimeUtils
import com.caltedor.android.R
import com.caltedor.android.custom.paging.PagingItem
import java.util.Date

internal fun queueTimeCalculator(
    viewModel: DetailsViewModel,
    pagingItem: PagingItem
) {
    if (viewModel.lastUpdated == null) {
        val time = pagingItem.getQueueInTime()
        // An empty queue-in time leaves lastUpdated null and the title untouched, and parsing is
        // tried again on the next call.
        viewModel.lastUpdated = if (time.toString().length > 0) DateTimeUtils.parseDate(time as String, true) else null
    }

    viewModel.lastUpdated?.let { lastDate ->
        val difference = Date().time - lastDate.time
        val daysDifference = (difference / (1000 * 60 * 60 * 24));
        val hoursDifference = (difference / (1000 * 60 * 60));
        val minutesDifference = (difference / (1000 * 60))

        val timerMin = minutesDifference % 60
        val timerSec = (difference / 1000) % 60

        // Only the largest unit is chosen: a day or more shows whole days, otherwise hours with
        // minutes and seconds, otherwise minutes and seconds, each padded to two digits. For
        // example, 3,725,000 ms gives hours 1, minutes 62 % 60 = 2 and seconds 3725 % 60 = 5,
        // shown as 01, 02, 05.
        when {
            daysDifference > 0 -> {
                viewModel.lookupTitle.value = viewModel.context.getString(R.string.n_days,
                    daysDifference.toString()
                )
            }
            hoursDifference>0-> {
                viewModel.lookupTitle.value = viewModel.context.getString(
                    R.string.timer_hour_min_sec,
                    if (hoursDifference < 10) "0$hoursDifference" else hoursDifference.toString(),
                    if (timerMin < 10) "0$timerMin" else timerMin.toString(),
                    if (timerSec < 10) "0$timerSec" else timerSec.toString()
                )
            }
            else -> {
                viewModel.lookupTitle.value = viewModel.context.getString(
                    R.string.timer_min_sec,
                    if (timerMin < 10) "0$timerMin" else timerMin.toString() ,
                    if (timerSec < 10) "0$timerSec" else timerSec.toString()
                )
            }
        }
    }
}
