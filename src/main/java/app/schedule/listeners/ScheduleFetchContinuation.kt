/*
 * Looks up a schedule by id through getLocalScheduleByID and posts it as a SingleEvent on
 * scheduleLiveData.
 */
package app.schedule.listeners

import app.event.SingleEvent

suspend fun ScheduleSettingsViewModel.getSchedule(id: String) {
    scheduleLiveData.value = SingleEvent(getLocalScheduleByID.execute(id))
}
