/*
 * Expands one app's schedules into a per-day agenda for a date range. execute widens the range to
 * whole days and loads the app's schedules between those bounds. It narrows them by the
 * FilterSchedule variant in the params, then loads the schedule events for the same bounds. It
 * walks the range one day at a time, placing each schedule on the days where its start or, for a
 * recurrence rule, an occurrence falls, pairs it with that day's event if any, and sorts each
 * day's list with the two inner comparators. The result maps a "dd MMM yyyy" day label to that
 * day's list, with an entry for every visited day, even an empty one.
 */
package app.schedule

import app.base.AppDispatchers
import app.repository.ScheduleRepository
import app.workflow.DateTimeUtils
import app.workflow.Logger
import com.caltedor.android.base.SuspendOperation
import com.caltedor.android.model.FilterRoleData
import com.caltedor.android.model.FilterSchedule
import com.caltedor.android.model.FilterSchemaData
import com.caltedor.android.model.FilterUserData
import com.caltedor.android.model.ParamGetGlobalSchedule
import com.caltedor.android.model.Schedule
import com.caltedor.android.model.ScheduleEvent
import com.caltedor.android.model.ScheduleEventDataModel
import kotlinx.coroutines.withContext
import org.dmfs.rfc5545.DateTime
import org.dmfs.rfc5545.recur.RecurrenceRule
import org.dmfs.rfc5545.recur.RecurrenceRuleIterator
import java.util.Calendar
import java.util.Date

/**
 * Holds no state besides the repository, so one instance can serve repeated execute calls; all
 * work runs on AppDispatchers.defaultDispatcher.
 */
class GetGlobalScheduleEventsByDateRange(
    private val repo: ScheduleRepository
) : SuspendOperation<ParamGetGlobalSchedule, HashMap<String, java.util.ArrayList<ScheduleEventDataModel>>>() {

    override suspend fun execute(params: ParamGetGlobalSchedule): HashMap<String, ArrayList<ScheduleEventDataModel>> {
        return withContext(AppDispatchers.defaultDispatcher) {
            //region step-1: get parameters
            val startDate: Calendar = Calendar.getInstance()
            val endDate: Calendar = Calendar.getInstance()
            startDate.time = params.startDate
            endDate.time = params.endDate
            DateTimeUtils.clearTime(startDate)
            DateTimeUtils.clearTime(endDate)
            // Going to the next day and back one millisecond makes the end cover the whole last
            // day: an end of 7 Mar 16:00 becomes 7 Mar 00:00 after clearTime, then 7 Mar
            // 23:59:59.999.
            endDate.add(Calendar.DATE, 1)
            endDate.add(Calendar.MILLISECOND, -1)
            // Only the query bounds pass through convertToGmtTime; startDate and endDate keep
            // their local values for the day loop below, and a null conversion result throws at
            // the non-null assertion.
            val start: Date = DateTimeUtils.convertToGmtTime(startDate.time)!!
            val end: Date = DateTimeUtils.convertToGmtTime(endDate.time)!!
            //endregion

            //region step-2: get all schedules in date range
            var schedules: List<Schedule>? = repo.scheduleDao.getBetweenDates(start, end, params.appId)
            //endregion

            //region step-3: filter schedules
            when (params.filterSchedule) {
                is FilterSchedule.MyScheduleFilter -> {
                    // Keeps a schedule if this user created it, is listed in its userIds, or holds
                    // a role listed in its roleIds; when the query returned null, schedules stays
                    // null here.
                    val filteredSchedule: ArrayList<Schedule> = arrayListOf()

                    if (schedules != null) {
                        for (schedule: Schedule in schedules) {
                            val users = schedule.userIds
                            val roles = schedule.roleIds

                            if (schedule.createdBy == params.user.id
                                || (users != null && users.contains(params.user.id))
                                || (roles != null && roles.contains(params.user.roleId))
                            ) {
                                filteredSchedule.add(schedule)
                            }
                        }

                        schedules = filteredSchedule
                    }
                }
                is FilterSchedule.SchemaScheduleFilter -> {
                    // Only schemas marked selected count; a schedule with no recordTypeId passes
                    // regardless, so with nothing selected only schedules without a schema remain.
                    var selectedScheams: List<FilterSchemaData> = params.filterSchedule.schemaDataList
                    selectedScheams = selectedScheams.filter {
                        it.selected
                    }
                    val selectedSchemaids: List<String> = selectedScheams.map {
                        it.schema.id
                    }

                    if (schedules != null) {
                        val filteredSchedule: ArrayList<Schedule> = arrayListOf()

                        for (schedule: Schedule in schedules) {
                            val schemaId: String? = schedule.recordTypeId
                            if (schemaId.isNullOrEmpty()) {
                                filteredSchedule.add(schedule)
                            } else if (selectedSchemaids.contains(schedule.recordTypeId)) {
                                filteredSchedule.add(schedule)
                            }
                        }

                        schedules = filteredSchedule
                    }
                }
                is FilterSchedule.UserScheduleFilter -> {
                    // A schedule matches a selected user through userIds, through that user's role
                    // in roleIds, or through createdBy; unlike the two branches above, a null
                    // query result ends up as an empty list here.
                    var selectedUsers: List<FilterUserData> = params.filterSchedule.userDataList
                    selectedUsers = selectedUsers.filter {
                        it.selected
                    }
                    val filteredSchedule: ArrayList<Schedule> = arrayListOf()

                    if (schedules != null) {
                        for (schedule: Schedule in schedules) {
                            for (user: FilterUserData in selectedUsers) {
                                val users = schedule.userIds
                                val roles = schedule.roleIds
                                if (users != null && users.contains(user.user.id)) {
                                    filteredSchedule.add(schedule)
                                } else if (roles != null && roles.contains(user.user.roleId)) {
                                    filteredSchedule.add(schedule)
                                } else if (schedule.createdBy == user.user.id) {
                                    filteredSchedule.add(schedule)
                                }
                            }
                        }
                    }

                    schedules = filteredSchedule
                }
                is FilterSchedule.RoleScheduleFilter -> {
                    // Keeps schedules whose roleIds contain any selected role id; with no role
                    // selected the list ends up empty.
                    var selectedRoles: List<FilterRoleData> = params.filterSchedule.roleDataList
                    selectedRoles = selectedRoles.filter {
                        it.selected
                    }

                    val selectedRoleIds: List<String> = selectedRoles.map {
                        it.role.roleId
                    }
                    val filteredSchedule: ArrayList<Schedule> = arrayListOf()

                    if (schedules != null) {
                        for (schedule: Schedule in schedules) {
                            for (r: String in selectedRoleIds) {
                                val roles = schedule.roleIds
                                if (roles != null && roles.contains(r)) {
                                    filteredSchedule.add(schedule)
                                }
                            }
                        }
                    }

                    schedules = filteredSchedule
                }
                else -> { }
            }
            //endregion

            //region step-4: get all schedules events in date range
            val s: Date = DateTimeUtils.convertToGmtTime(startDate.time)!!
            // These equal start and end from step 1, as startDate and endDate are unchanged;
            // events are fetched once for the whole range and later tied to schedules by
            // scheduleId, so events of schedules dropped by the filter are never used.
            val e: Date = DateTimeUtils.convertToGmtTime(endDate.time)!!
            val scheduleEvents: List<ScheduleEvent>? = repo.scheduleEventDao.getScheduleEvents(s, e)
            //endregion

            //region step-5: create data model
            val scheduleEventMap: HashMap<String, ArrayList<ScheduleEventDataModel>> =
                hashMapOf()
            // A separate Calendar is advanced day by day so startDate itself stays untouched.
            val selectedDate: Calendar = Calendar.getInstance()
            selectedDate.time = startDate.time
            DateTimeUtils.clearTime(selectedDate)

            // Each pass builds one day's list; for a range of 5 to 7 Mar it runs for 5, 6 and 7
            // Mar, then stops once isAfterDay reports 8 Mar as past endDate.
            while (!DateTimeUtils.isAfterDay(selectedDate.time, endDate.time)) {
                val scheduleEventsMapped: ArrayList<ScheduleEventDataModel> = arrayListOf()

                if (schedules != null) {
                    for (schedule: Schedule in schedules) {
                        val rrule: String? = schedule.recurrentRule
                        // Schedules with a recurrence rule are expanded from that rule; all others
                        // appear only on the day of their startDateTime.
                        if (!rrule.isNullOrEmpty()) {
                            // Any exception, such as an unparsable rule string, is logged and ends
                            // this schedule's processing for the current day only; entries it
                            // already added to the day's list stay there.
                            try {
                                val rule = RecurrenceRule(schedule.recurrentRule)
                                val calStart: Calendar = Calendar.getInstance()
                                calStart.time = schedule.startDateTime
                                // The anchor is built from the start's calendar fields, read in
                                // the default time zone of Calendar.getInstance, and tagged as
                                // UTC.
                                val dtStart: DateTime = DateTime(
                                    DateTime.UTC,
                                    calStart.get(Calendar.YEAR),
                                    calStart.get(Calendar.MONTH),
                                    calStart.get(Calendar.DAY_OF_MONTH),
                                    calStart.get(Calendar.HOUR_OF_DAY),
                                    calStart.get(Calendar.MINUTE),
                                    calStart.get(Calendar.SECOND)
                                )
                                // The rule is re-expanded from the schedule's own start once for
                                // every day in the range, because this runs inside the day loop.
                                val it: RecurrenceRuleIterator = rule.iterator(dtStart)
                                var maxAllowed = 100 // Avoid infinite rule

                                while (it.hasNext()) {
                                    // Avoid infinite rule
                                    if (rule.isInfinite) {
                                        // For an infinite rule this allows 100 occurrences: the
                                        // check passes while the counter reads 100 down to 1 and
                                        // breaks when it reads 0; finite rules are iterated to
                                        // their end.
                                        if (maxAllowed-- <= 0) {
                                            break
                                        }
                                    }

                                    val nextInstance: DateTime = it.nextDateTime()
                                    val ruleTime: Calendar = Calendar.getInstance()
                                    ruleTime.timeInMillis = nextInstance.timestamp
                                    // Only the occurrence's day is compared, and iteration goes on
                                    // past the selected day, so every occurrence falling on that
                                    // day adds its own entry.
                                    DateTimeUtils.clearTime(ruleTime)

                                    if (DateTimeUtils.isSameDay(ruleTime.time, selectedDate.time)) {
                                        // Check exceptions list
                                        val exceptions = schedule.recurrentRuleExceptions
                                        var exceptionFound = false
                                        if (!exceptions.isNullOrEmpty()) {
                                            val dbStartDate: Calendar = Calendar.getInstance()
                                            dbStartDate.time = schedule.startDateTime
                                            val calDate: Calendar = Calendar.getInstance()
                                            calDate.time = selectedDate.time
                                            // The candidate exception is the selected day at the
                                            // schedule's own start time of day; for the day 6 Mar
                                            // and a 09:30:00 start it is 6 Mar 09:30:00, which is
                                            // then formatted for comparison.
                                            calDate.set(
                                                Calendar.HOUR_OF_DAY,
                                                dbStartDate.get(Calendar.HOUR_OF_DAY)
                                            )
                                            calDate.set(
                                                Calendar.MINUTE,
                                                dbStartDate.get(Calendar.MINUTE)
                                            )
                                            calDate.set(
                                                Calendar.SECOND,
                                                dbStartDate.get(Calendar.SECOND)
                                            )
                                            calDate.set(
                                                Calendar.MILLISECOND,
                                                dbStartDate.get(Calendar.MILLISECOND)
                                            )

                                            val exString: String? = DateTimeUtils.convertDateTo(
                                                calDate.time,
                                                "YYYYMMdd'T'HHmmss'Z'"
                                            )
                                            // Entries are matched as whole strings after splitting
                                            // on commas, with no trimming, so each must equal the
                                            // formatted text exactly.
                                            val exList: List<String> =
                                                exceptions.split(",")
                                            exceptionFound = exList.contains(exString)
                                        }

                                        if (!exceptionFound) {
                                            // add schedules on the referenced date only
                                            val event: ScheduleEvent? =
                                                scheduleEvents?.firstOrNull {
                                                    // Takes the first event of this schedule dated on
                                                    // the selected day; the model gets null when there
                                                    // is none or when the event query returned null.
                                                    it.scheduleId == schedule.id && DateTimeUtils.isSameDay(it.actionDateTime, selectedDate.time)
                                                }

                                            val sem =
                                                ScheduleEventDataModel(schedule, event)
                                            scheduleEventsMapped.add(sem)
                                        }
                                    }
                                }
                            } catch (e: Exception) {
                                Logger.error("GetScheduleEventsByDateRange", e.message)
                            }
                        } else if (DateTimeUtils.isSameDay(schedule.startDateTime, selectedDate.time)) {
                            // add schedules on the referenced date only
                            val event: ScheduleEvent? = scheduleEvents?.firstOrNull {
                                it.scheduleId == schedule.id && DateTimeUtils.isSameDay(it.actionDateTime, selectedDate.time)
                            }

                            // A schedule without a rule appears once, on the day of its start
                            // only, paired in the same way with that day's event.
                            val sem: ScheduleEventDataModel = ScheduleEventDataModel(schedule, event)
                            scheduleEventsMapped.add(sem)
                        }
                    }
                }

                //By start time
                if (scheduleEventsMapped.size > 1) {
                    // The two sorts run in sequence, and sortWith is stable, so the later status
                    // sort keeps start-time order inside each status group.
                    scheduleEventsMapped.sortWith(
                        StartTimeComparator()
                    )
                }

                //By ScheduleEvent.status
                if (scheduleEventsMapped.size > 1) {
                    scheduleEventsMapped.sortWith(
                        EventStatusComparator()
                    )
                }

                // The key is the day's "dd MMM yyyy" label; a null result from convertDateTo
                // throws at the non-null assertion.
                val dateMap: String =
                    DateTimeUtils.convertDateTo(selectedDate.time, "dd MMM yyyy")!!
                scheduleEventMap[dateMap] = scheduleEventsMapped
                // The day advances only after its list is stored, so the last key written is the
                // end day itself.
                selectedDate.add(Calendar.DATE, 1)
            }
            //endregion

            scheduleEventMap
        }
    }

    /**
     * Orders models by the time of day of their schedule's startDateTime, ignoring the date, by
     * copying hour, minute, second and millisecond into fresh Calendars and comparing those. Both
     * elements must be ScheduleEventDataModel with a non-null startDateTime, or the cast or the
     * non-null assertion throws.
     */
    internal inner class StartTimeComparator<T> : Comparator<T>
    {
        override fun compare(t1: T, t2: T): Int {
            val data: ScheduleEventDataModel = t1 as ScheduleEventDataModel
            val calStart1: Calendar = Calendar.getInstance()
            data.schedule.let {
                calStart1.time = it.startDateTime!!
                val calStartTime1: Calendar = Calendar.getInstance()
                calStartTime1[Calendar.HOUR_OF_DAY] = calStart1[Calendar.HOUR_OF_DAY]
                calStartTime1[Calendar.MINUTE] = calStart1[Calendar.MINUTE]
                calStartTime1[Calendar.SECOND] = calStart1[Calendar.SECOND]
                calStartTime1[Calendar.MILLISECOND] = calStart1[Calendar.MILLISECOND]

                val data2: ScheduleEventDataModel = t2 as ScheduleEventDataModel
                val calStart2: Calendar = Calendar.getInstance()
                data2.schedule.let {
                    calStart2.time = it.startDateTime!!
                    val calStartTime2: Calendar = Calendar.getInstance()
                    calStartTime2[Calendar.HOUR_OF_DAY] = calStart2[Calendar.HOUR_OF_DAY]
                    calStartTime2[Calendar.MINUTE] = calStart2[Calendar.MINUTE]
                    calStartTime2[Calendar.SECOND] = calStart2[Calendar.SECOND]
                    calStartTime2[Calendar.MILLISECOND] = calStart2[Calendar.MILLISECOND]

                    return compareValues(calStartTime1, calStartTime2)
                }
            }

            return 0
        }
    }

    /**
     * Places models whose event has status 0 after all others, since false sorts before true; a
     * model with no event is treated like one whose status is not 0.
     */
    internal inner class EventStatusComparator<T> : Comparator<T>
    {
        override fun compare(t1: T, t2: T): Int {
            val data: ScheduleEventDataModel = t1 as ScheduleEventDataModel
            var dataEventCompleted = false
            data.scheduleEvent?.let {
                dataEventCompleted = it.status == 0
            }

            val data2: ScheduleEventDataModel = t2 as ScheduleEventDataModel
            var data2EventCompleted = false
            data2.scheduleEvent?.let {
                data2EventCompleted = it.status == 0
            }

            return compareValues(dataEventCompleted, data2EventCompleted)
        }
    }
}
