/*
 * Room queries over Schedule rows, filtered by app and date window and, in two queries, by
 * user/role mapping or by parent record and child types. getBetweenDates checks only StartDate
 * with an inclusive BETWEEN, so a schedule that starts before startDate is left out even if it
 * runs into the range.
 */
package app.database

import androidx.room.Dao
import androidx.room.Query
import com.caltedor.android.model.Schedule
import java.util.ArrayList
import java.util.Date

@Dao
interface ScheduleDao : BaseDao<Schedule> {
    @Query("SELECT * FROM Schedule WHERE Id =:id")
    fun getById(id: String): Schedule?

    @Query("SELECT * FROM Schedule WHERE AppId=:appId AND (StartDate BETWEEN :startDate AND :endDate) ORDER BY StartDate ASC")
    fun getBetweenDates(
        startDate: Date,
        endDate: Date,
        appId: String
    ): List<Schedule>

    /**
     * Because the WHERE clause tests ScheduleUserMapping columns, only schedules with a matching
     * user (type 1) or role (type 2) mapping come back. DISTINCT collapses a schedule matched
     * through both the user and a role, or through several roles, into one row. An empty roleIds
     * list matches no role, leaving only direct user mappings.
     */
    @Query(
        "SELECT DISTINCT `Schedule`.* FROM `Schedule` " +
                "LEFT JOIN ScheduleUserMapping ON `Schedule`.Id=ScheduleUserMapping.ScheduleId " +
                "WHERE AppId = :appId AND " +
                "((ScheduleUserMapping.UserGroupId =:userId AND ScheduleUserMapping.UserGroupIdType=1)" +
                " OR (ScheduleUserMapping.UserGroupId IN (:roleIds) AND ScheduleUserMapping.UserGroupIdType=2)) " +
                "AND ((StartDate BETWEEN :startDate AND :endDate) " +
                "OR (RecurrentEndDateTime NOT NULL AND (RecurrentEndDateTime BETWEEN :startDate AND :endDate) )" +
                "OR (StartDate < :startDate AND (RecurrentEndDateTime IS NULL OR RecurrentEndDateTime >:startDate)) " +
                "OR (EndDate < :startDate AND (RecurrentEndDateTime IS NULL OR RecurrentEndDateTime >:startDate)) ) "
    )
    fun getForUsersBetween(
        startDate: Date,
        endDate: Date,
        userId: String,

        appId: String
        , roleIds: ArrayList<String>
        , typeId: String
    ): List<Schedule>

    /**
     * Schedules of the given child types under one parent record that fall in, run into or recur
     * into the date range.
     */
    @Query(
        "SELECT * FROM Schedule WHERE AppId = :appId AND RecordParentId = :parentRecordId " +
                "AND RecordParentTypeId = :parentRecordTypeId AND RecordTypeId IN (:childSchemas) " +
                "AND ((StartDate BETWEEN :startDate AND :endDate) " +
                "OR (RecurrentEndDateTime NOT NULL AND (RecurrentEndDateTime BETWEEN :startDate AND :endDate) )" +
                "OR (StartDate < :startDate AND (RecurrentEndDateTime IS NULL OR RecurrentEndDateTime >:startDate)) " +
                "OR (EndDate < :startDate AND (RecurrentEndDateTime IS NULL OR RecurrentEndDateTime >:startDate)) ) " +
                "ORDER BY StartDate ASC"
    )
    /**
     * A null argument makes the comparisons it feeds unknown in SQL, so a null startDate or
     * parentRecordId returns no rows.
     */
    fun getSchedulesByDateRange(
        startDate: Date?,
        endDate: Date?,
        parentRecordId: String?,
        parentRecordTypeId: String?,
        childSchemas: ArrayList<String>,
        appId: String
    ): List<Schedule>
}
