/*
 * Fetches the schedule and event changes since lastSyncDate and posts the result once as a
 * SingleEvent. isBusy stays true for the whole request.
 */
package app.schedule.listeners

import app.event.SingleEvent
import com.caltedor.android.model.ParamGetScheduleAndEventDelta
import java.util.Date

suspend fun ScheduleSettingsViewModel.searchScheduleAndEventDelta(
  appIdentification: String,
  lastSyncDate: Date
) {

  isBusy.value = true // indicate request in progress
  scheduleActionResultLiveData.value = SingleEvent(
    searchScheduleAndEventsDeltaByScheduleId.invoke(ParamGetScheduleAndEventDelta(appIdentification, lastSyncDate))
  )
  isBusy.value = false // indicate request finished
}
