/*
 * Deletes a schedule through deleteSchedule and posts the result as a SingleEvent on
 * deleteResultLiveData, with isBusy raised while the call runs. DeleteScheduleContinuation wraps
 * that call as a suspend function taking a CoroutineScope.
 */
package app.schedule.listeners

import app.event.SingleEvent
import com.caltedor.android.model.Schedule
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun ScheduleSettingsViewModel.removeSchedule(schedule: Schedule) {
    isBusy.value = true
    deleteResultLiveData.value = SingleEvent(deleteSchedule.execute(schedule))
    isBusy.value = false
}

/** Runs removeSchedule for [schedule] as the coroutine block the Java dialog listener launches. */
class DeleteScheduleContinuation(
    private val viewModel: ScheduleSettingsViewModel,
    private val schedule: Schedule,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored, so the deletion runs in whichever coroutine invokes this.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.removeSchedule(schedule)
    }
}
