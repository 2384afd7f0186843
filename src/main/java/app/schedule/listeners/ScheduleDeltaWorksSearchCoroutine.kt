/*
 * Runs retreiveSchedules and then retrieveScheduleEvents in turn, and discards both results.
 */
package app.schedule.listeners

suspend fun ScheduleSettingsViewModel.searchScheduleDeltaWorks() {
  retreiveSchedules.invoke(Any())
  retrieveScheduleEvents.invoke(Any())
}
