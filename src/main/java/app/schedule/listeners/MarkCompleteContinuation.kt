/*
 * Marks a schedule event complete with isBusy raised meanwhile, then publishes the outcome as a
 * one-shot event.
 */
package app.schedule.listeners

import app.event.SingleEvent
import com.caltedor.android.model.ScheduleEvent

internal suspend fun ScheduleSettingsViewModel.markComplete(event: ScheduleEvent) {
    isBusy.value = true
    createResultLiveData.value = SingleEvent(markCompleteLog.execute(event))
    isBusy.value = false
}
