package app.schedule.listeners

import app.event.SingleEvent
import com.caltedor.android.model.ScheduleEvent

/**
 * Sets busy only around the call; if the use case throws, isBusy stays true because nothing resets
 * it in a finally block.
 */
suspend fun ScheduleSettingsViewModel.markInComplete(schedule: ScheduleEvent) {
  isBusy.value = true // indicate request in progress
  saveResultLiveData.value = SingleEvent(markIncompleteLog.invoke(schedule))
  isBusy.value = false // indicate request finished
}
