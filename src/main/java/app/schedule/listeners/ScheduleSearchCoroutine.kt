package app.schedule.listeners

import app.event.SingleEvent

/**
 * The preload call finishes before the search starts, so the search runs after whatever the
 * preload has done.
 */
suspend fun ScheduleSettingsViewModel.searchSchedule(searchText: String) {
  isBusy.value = true // indicate request in progress
  // runs before the search itself; its result is not used here
  searchScheduleById.invoke(searchText)
  schedulesSearchLiveData.value = SingleEvent(searchScheduleEventsByScheduleId.invoke(searchText))
  isBusy.value = false // indicate request finished
}
