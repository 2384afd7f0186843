/*
 * Saves a new schedule with its participants through createScheduleData and posts the result on
 * updateScheduleResultLiveData, wrapped in UpdateScheduledata and a SingleEvent. Each user id and
 * each role id becomes its own ScheduleUserMapping with a fresh random UUID, tied to schedule.id.
 */
package app.schedule.listeners

import app.event.SingleEvent
import com.caltedor.android.model.ParamAddEditSchedule
import com.caltedor.android.model.Schedule
import com.caltedor.android.model.ScheduleUserMapping
import com.caltedor.android.model.UpdateScheduledata
import java.util.UUID

suspend fun ScheduleSettingsViewModel.createSchedule(schedule: Schedule) {
    isBusy.value = true
    // A null userIds or roleIds adds nothing, so a schedule with neither is sent with an empty
    // list.
    val users = arrayListOf<ScheduleUserMapping>()
    // Mapping type 0 marks a user id
    schedule.userIds?.forEach { userId ->
        users.add(
            ScheduleUserMapping(
                UUID.randomUUID().toString(),
                schedule.id,
                userId,
                0
            )
        )
    }
    // Mapping type 1 marks a role id
    schedule.roleIds?.forEach { roleId ->
        users.add(
            ScheduleUserMapping(
                UUID.randomUUID().toString(),
                schedule.id,
                roleId,
                1
            )
        )
    }
    updateScheduleResultLiveData.value = SingleEvent(
        UpdateScheduledata(
            createScheduleData.execute(
                ParamAddEditSchedule(
                    schedule,
                    users,
                )
            )
        )
    )
    // This line runs only if execute returns; if it throws, isBusy stays true.
    isBusy.value = false
}
