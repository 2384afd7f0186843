package app.schedule.listeners

import app.event.SingleEvent
import com.caltedor.android.model.Schedule

suspend fun ScheduleSettingsViewModel.removeSchedule(schedule: Schedule) {
    isBusy.value = true
    // isBusy brackets the delete; an exception skips the reset to false.
    deleteResultLiveData.value = SingleEvent(deleteSchedule.execute(schedule))
    isBusy.value = false
}
