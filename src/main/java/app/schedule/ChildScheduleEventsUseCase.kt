/*
 * Expands a child-schedule request into a map from each day in the requested range to the schedule
 * items that fall on that day. Schedules and recorded events are loaded once for the whole range;
 * then each day is walked, and every schedule is tested against it. Non-recurring schedules match
 * on their start day. Recurring ones match through their rule's occurrences, minus excluded
 * instances. Each day's list is ordered by time of day, then by event status, and stored under a
 * formatted day key.
 */
package app.schedule

import app.base.AppDispatchers
import app.repository.ScheduleRepository
import app.workflow.DateTimeUtils
import app.workflow.Logger
import com.caltedor.android.base.SuspendOperation
import com.caltedor.android.model.ParamGetChildSchedule
import com.caltedor.android.model.ScheduleEventDataModel
import kotlinx.coroutines.withContext
import org.dmfs.rfc5545.DateTime
import org.dmfs.rfc5545.recur.RecurrenceRule
import java.util.ArrayList
import java.util.Calendar
import java.util.Comparator
import java.util.HashMap

class ChildScheduleEventsUseCase(val repo: ScheduleRepository) :
    SuspendOperation<ParamGetChildSchedule, HashMap<String, ArrayList<ScheduleEventDataModel>>>() {

    /**
     * Runs on the default dispatcher, so the CPU-heavy day-by-day recurrence expansion stays off
     * the caller's thread; every day from the start date through the end date gets a key, even
     * when its list is empty.
     */
    override suspend fun execute(request: ParamGetChildSchedule): HashMap<String, ArrayList<ScheduleEventDataModel>> {
        return withContext(AppDispatchers.defaultDispatcher) {

            val fromDate = Calendar.getInstance()
            fromDate.time = request.startDate
            DateTimeUtils.clearTime(fromDate)

            // end of the last day of the range
            val toDate = Calendar.getInstance()
            toDate.time = request.endDate
            DateTimeUtils.clearTime(toDate)
            // Moving to the next midnight and stepping back one millisecond makes the upper bound
            // 23:59:59.999 of the end day, so items late on the last day are still fetched.
            toDate.add(Calendar.DATE, 1)
            toDate.add(Calendar.MILLISECOND, -1)

            // Copies the request's schemas into a plain ArrayList before passing them to the DAO
            // query.
            val childSchemas = ArrayList<String>()
            for (schema in request.scheduleActionData.childSchemas) {
                childSchemas.add(schema)
            }

            // A null result is treated as no schedules by the day loop below.
            val schedules = repo.scheduleDao.getSchedulesByDateRange(
                DateTimeUtils.convertToGmtTime(fromDate.time),
                DateTimeUtils.convertToGmtTime(toDate.time),
                request.scheduleActionData.parentRecordId,
                request.scheduleActionData.parentRecordTypeId,
                childSchemas,
                request.appId,
            )

            // Events for the whole range are fetched once and matched to schedules and days in
            // memory, rather than queried per day.
            val scheduleEvents = repo.scheduleEventDao.getScheduleEvents(
                DateTimeUtils.convertToGmtTime(fromDate.time)!!,
                DateTimeUtils.convertToGmtTime(toDate.time)!!
            )

            val result = HashMap<String, ArrayList<ScheduleEventDataModel>>()

            // A separate calendar is stepped day by day so that fromDate stays unchanged.
            val cloneFromDate = Calendar.getInstance()
            cloneFromDate.time = fromDate.time
            DateTimeUtils.clearTime(cloneFromDate)

            // Compares whole days, so the loop includes the end day even though toDate carries a
            // late time of day.
            while (!DateTimeUtils.isAfterDay(cloneFromDate.time, toDate.time)) {
                val dataModels = ArrayList<ScheduleEventDataModel>()

                for (schedule in schedules ?: emptyList()) {
                    if (!schedule.recurrentRule.isNullOrEmpty()) {
                        try {
                            // A rule string that fails to parse throws here and is handled by the
                            // catch below, which skips this schedule for the current day only.
                            val rule = RecurrenceRule(schedule.recurrentRule!!)

                            val startDateTime = Calendar.getInstance()
                            startDateTime.time = schedule.startDateTime!!

                            val startDate = DateTime(
                                DateTime.UTC,
                                startDateTime.get(Calendar.YEAR),
                                startDateTime.get(Calendar.MONTH),
                                startDateTime.get(Calendar.DATE),
                                startDateTime.get(Calendar.HOUR_OF_DAY),
                                startDateTime.get(Calendar.MINUTE),
                                startDateTime.get(Calendar.SECOND)
                            )

                            var iterator = rule.iterator(startDate)

                            // Caps an unbounded rule at 100 occurrences, counted from the
                            // schedule's start rather than from the current day, so occurrences
                            // after the 100th never appear; finite rules are iterated to their
                            // end.
                            var n = 100

                            while (iterator.hasNext()) {
                                // limit the loop to prevent infinite loop
                                if (rule.isInfinite) {
                                    if (n > 0) {
                                        n--
                                    } else {
                                        break
                                    }
                                }

                                val instance = iterator.nextDateTime()

                                val occurrenceDate = Calendar.getInstance()
                                occurrenceDate.timeInMillis = instance.timestamp
                                DateTimeUtils.clearTime(occurrenceDate)

                                // The rule is expanded again for every day, and only occurrences
                                // landing on the current day go on.
                                if (!DateTimeUtils.isSameDay(occurrenceDate.time, cloneFromDate.time)) {
                                    continue
                                }

                                // check if deleted
                                val deletedOccurrences = schedule.recurrentRuleExceptions
                                    ?: ""
                                if (deletedOccurrences.isNotEmpty()) {
                                    val cal2 = Calendar.getInstance()
                                    cal2.time = schedule.startDateTime!!

                                    val from = Calendar.getInstance()
                                    from.time = cloneFromDate.time
                                    from.set(Calendar.HOUR_OF_DAY, cal2.get(Calendar.HOUR_OF_DAY))
                                    from.set(Calendar.MINUTE, cal2.get(Calendar.MINUTE))
                                    from.set(Calendar.SECOND, cal2.get(Calendar.SECOND))
                                    from.set(Calendar.MILLISECOND, cal2.get(Calendar.MILLISECOND))
                                    // The key is built from the current day plus the schedule's
                                    // original start time of day, so it names this day's instance
                                    // in the same form as the stored exception entries.
                                    val ens = DateTimeUtils.convertDateTo(from.time, "YYYYMMdd'T'HHmmss'Z'")

                                    // Entries are split on commas without trimming, so an entry
                                    // only excludes an instance when it equals the key exactly.
                                    val arrDeletedOccurrences = deletedOccurrences.split(",")
                                    if (arrDeletedOccurrences.any { it == ens }) {
                                        // exception
                                        continue
                                    }
                                }

                                // The first event of this schedule on this day is attached; if a
                                // rule yields several occurrences on one day, each occurrence gets
                                // that same event, or null when none was recorded.
                                val scheduleEvent = scheduleEvents?.firstOrNull {
                                    it.scheduleId == schedule.id && DateTimeUtils.isSameDay(
                                        it.actionDateTime,
                                        cloneFromDate.time
                                    )
                                }

                                if (scheduleEvent != null) {
                                    Logger.debug(
                                        "GetChildScheduleEventsByDateRange",
                                        "schedule id - ${schedule.id}, " +
                                                "event action time - ${scheduleEvent.actionDateTime}, " +
                                                "dateTime - ${scheduleEvent.actionDateTime.time}"
                                    )
                                }

                                // The occurrence is added even when no event exists, so unrecorded
                                // items still appear for the day.
                                dataModels.add(ScheduleEventDataModel(schedule, scheduleEvent))
                            }
                        } catch (ex: Exception) {
                            // Any failure drops the rest of this schedule's occurrences for this
                            // day, while items already added stay in the list, and the loop goes
                            // on to the next schedule.
                            Logger.error("GetChildScheduleEventsByDateRange", ex.message)
                        }
                    } else {
                        // A one-off schedule appears only on the day of its start, with the same
                        // event lookup as the recurring branch.
                        if (DateTimeUtils.isSameDay(schedule.startDateTime, cloneFromDate.time)) {
                            val scheduleEvent = scheduleEvents?.firstOrNull {
                                it.scheduleId == schedule.id && DateTimeUtils.isSameDay(
                                    it.actionDateTime,
                                    cloneFromDate.time
                                )
                            }

                            if (scheduleEvent != null) {
                                Logger.debug(
                                    "GetChildScheduleEventsByDateRange",
                                    "schedule id - ${schedule.id}, " +
                                            "event action time - ${scheduleEvent.actionDateTime}, " +
                                            "dateTime - ${scheduleEvent.actionDateTime.time}"
                                )
                            }

                            dataModels.add(ScheduleEventDataModel(schedule, scheduleEvent))
                        }
                    }
                }

                // Sorting by start time first matters because the status sort that follows is
                // stable and keeps this time order within each status group.
                if (dataModels.size > 1) {
                    dataModels.sortWith(StartTimeComparator())
                }

                // Items whose event has status 0 move to the end, after items with no event or
                // another status.
                if (dataModels.size > 1) {
                    dataModels.sortWith(StatusComparator())
                }

                // The result is a HashMap, so callers look days up by this formatted key rather
                // than by relying on the map's iteration order.
                result[DateTimeUtils.convertDateTo(cloneFromDate.time, "dd MMM yyyy")!!] = dataModels

                // add 1 day
                cloneFromDate.add(Calendar.DATE, 1)
            }

            return@withContext result
        }
    }

    /**
     * Orders items by the time of day of their schedule's start alone, ignoring the date part.
     */
    class StartTimeComparator : Comparator<ScheduleEventDataModel> {
        override fun compare(o1: ScheduleEventDataModel, o2: ScheduleEventDataModel): Int {

            val cal1 = Calendar.getInstance()
            cal1.time = o1.schedule.startDateTime!!
            val date1 = Calendar.getInstance()
            // Copying only the time fields onto a calendar for the current moment puts both items
            // on the same date, so a 09:00 start from an earlier week still sorts before a 14:30
            // start from yesterday.
            date1.set(Calendar.HOUR_OF_DAY, cal1.get(Calendar.HOUR_OF_DAY))
            date1.set(Calendar.MINUTE, cal1.get(Calendar.MINUTE))
            date1.set(Calendar.SECOND, cal1.get(Calendar.SECOND))
            date1.set(Calendar.MILLISECOND, cal1.get(Calendar.MILLISECOND))

            val cal2 = Calendar.getInstance()
            cal2.time = o2.schedule.startDateTime!!
            val date2 = Calendar.getInstance()
            date2.set(Calendar.HOUR_OF_DAY, cal2.get(Calendar.HOUR_OF_DAY))
            date2.set(Calendar.MINUTE, cal2.get(Calendar.MINUTE))
            date2.set(Calendar.SECOND, cal2.get(Calendar.SECOND))
            date2.set(Calendar.MILLISECOND, cal2.get(Calendar.MILLISECOND))

            return compareValues(date1, date2)
        }
    }

    class StatusComparator : Comparator<ScheduleEventDataModel> {
        override fun compare(o1: ScheduleEventDataModel, o2: ScheduleEventDataModel): Int {
            // Because false sorts before true, items whose status is 0 come after all others.
            // Items with no event compare as false and stay in front with the other statuses.
            return compareValues(o1.scheduleEvent?.status == 0, o2.scheduleEvent?.status == 0)
        }
    }

}
