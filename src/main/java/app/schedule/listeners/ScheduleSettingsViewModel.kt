/*
 * Backs the schedule screens: it keeps the user id, app id and optional schedule action data set
 * by initialize, and publishes every result through LiveData for the UI to observe. Most methods
 * launch a coroutine in scope, build a parameter object, await a use case and post its result,
 * toggling isBusy, isSearching or isLoadingUsers around the call. initialize must run before any
 * method that reads appId or appIdentification, because both are lateinit. Searches go to the
 * global filtered query when no action data is set and to the child query otherwise. Role groups
 * and users are loaded at most once per instance, guarded by flags.
 */
package app.schedule.listeners

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import app.base.BaseViewModel
import app.base.toJson
import app.details.LoadRecordDetailsUseCase
import app.details.OverviewHeaderLoader
import app.event.Result
import app.event.SingleEvent
import app.face.FaceIdentify
import app.schedule.ChildScheduleEventsUseCase
import app.schedule.CreateScheduleDataUseCase
import app.schedule.DeleteScheduleUseCase
import app.schedule.GetGlobalScheduleEventsByDateRange
import app.schedule.GetLocalScheduleById
import app.schedule.GetLocalScheduleEventDataModel
import app.schedule.MarkCompleteLogUseCase
import app.schedule.MarkIncompleteLogUseCase
import app.schedule.RetrieveScheduleEvents
import app.schedule.RetrieveSchedulesUseCase
import app.schedule.ScheduleSearchUseCase
import app.schedule.SearchScheduleAndEventsDeltaByScheduleIdUseCase
import app.schedule.SearchScheduleByIdUseCase
import app.schedule.UpdateScheduleDataUseCase
import app.schedule.listeners.ScheduleFilterFactory.createAllScheduleFilter as defaultScheduleFilter
import app.session.AppDataCache
import app.sync.SyncManager
import app.user.GetAllUser
import app.workflow.GsonConfig
import app.workflow.PrefsStore
import com.caltedor.android.R
import com.caltedor.android.model.ApiResponse
import com.caltedor.android.model.FabScheduleOptionData
import com.caltedor.android.model.FilterRoleData
import com.caltedor.android.model.FilterSchedule
import com.caltedor.android.model.FilterSchemaData
import com.caltedor.android.model.FilterUserData
import com.caltedor.android.model.ParamAddEditSchedule
import com.caltedor.android.model.ParamGetChildSchedule
import com.caltedor.android.model.ParamGetEvent
import com.caltedor.android.model.ParamGetGlobalSchedule
import com.caltedor.android.model.ParamRecordDetail
import com.caltedor.android.model.ParamSyncScheduleNotification
import com.caltedor.android.model.RecordDetail
import com.caltedor.android.model.Records
import com.caltedor.android.model.Role
import com.caltedor.android.model.Schedule
import com.caltedor.android.model.ScheduleActionData
import com.caltedor.android.model.ScheduleEventDataModel
import com.caltedor.android.model.ScheduleUserMapping
import com.caltedor.android.model.UIField
import com.caltedor.android.model.UISchema
import com.caltedor.android.model.UpdateScheduledata
import com.caltedor.android.model.User
import com.caltedor.android.model.UserGroupData
import com.caltedor.android.model.getScheduleFilterDataPreferenceByAppId
import com.caltedor.android.model.getScheduleFilterTypePreferenceByAppId
import com.google.gson.reflect.TypeToken
import fingerprint.FingerPrintIdentifier
import java.util.Date
import java.util.UUID
import kotlinx.coroutines.launch

/**
 * Use cases arrive through the constructor; some are public vals, so callers can invoke them
 * directly without going through this view model's LiveData.
 */
class ScheduleSettingsViewModel(
    private val context: Context,
    private val syncManager: SyncManager,
    private val loadEntity: LoadRecordDetailsUseCase,
    private val getAllUser: GetAllUser,
    val markCompleteLog: MarkCompleteLogUseCase,
    val markIncompleteLog: MarkIncompleteLogUseCase,
    val deleteSchedule: DeleteScheduleUseCase,
    val createScheduleData: CreateScheduleDataUseCase,
    private val updateScheduleData: UpdateScheduleDataUseCase,
    val getLocalScheduleByID: GetLocalScheduleById,
    private val getLocalScheduleEventDataModel: GetLocalScheduleEventDataModel,
    private val getGlobalScheduleEventsByDateRange: GetGlobalScheduleEventsByDateRange,
    private val getChildScheduleEventsByDateRange: ChildScheduleEventsUseCase,
    val getScheduleFabOptions: OverviewHeaderLoader,
    val retreiveSchedules: RetrieveSchedulesUseCase,
    val retrieveScheduleEvents: RetrieveScheduleEvents,
    val searchScheduleById: SearchScheduleByIdUseCase,
    val searchScheduleEventsByScheduleId: ScheduleSearchUseCase,
    val searchScheduleAndEventsDeltaByScheduleId: SearchScheduleAndEventsDeltaByScheduleIdUseCase,
    val fingerPrintIdentify: FingerPrintIdentifier,
    val faceIdentify: FaceIdentify,
    private val prefManager: PrefsStore
) : BaseViewModel() {
    /**
     * Stays 0 until initialize runs; the search and sync parameters and the record-detail request
     * all send this value.
     */
    @JvmField var userId: Long = 0
    /**
     * Reading this before initialize throws UninitializedPropertyAccessException, so every method
     * that builds a parameter with the app id depends on initialize being called first.
     */
    lateinit var appId: String
    @JvmField var selectedTypeId: String? = null

    /**
     * Chooses the search path: when null, searchSchedulesByDateRange runs the global filtered
     * query, otherwise the child-schedule query built from this data.
     */
    @JvmField var scheduleActionData: ScheduleActionData? = null

    /**
     * Key into the AppDataCache maps for menu settings, roles and UI schemas; it is built from the
     * same user id and app id passed to initialize.
     */
    lateinit var appIdentification: AppDataCache.AppIdentification

    /**
     * Filled only by loadRoleGroups, one RoleData per cached role, and never cleared here.
     */
    val userGroupData = ArrayList<UserGroupData>()
    val usersLiveData = MutableLiveData<SingleEvent<Result<ArrayList<User>>>>()
    var users: ArrayList<User>? = null
    val isLoadingUsers = MutableLiveData<Boolean>()
    val isBusy = MutableLiveData<Boolean>()
    val recordDetailLiveData = MutableLiveData<ApiResponse<RecordDetail?>>()
    @JvmField val uiSchemaLiveData = MutableLiveData<UISchema?>()
    val schedulesLiveData = MutableLiveData<SingleEvent<Result<ArrayList<Schedule>>>>()
    val scheduleActionResultLiveData = MutableLiveData<SingleEvent<Result<Boolean>>>()
    val createResultLiveData = MutableLiveData<SingleEvent<Result<Any>>>()
    val saveResultLiveData = MutableLiveData<SingleEvent<Result<Any>>>()
    val updateScheduleResultLiveData = MutableLiveData<SingleEvent<UpdateScheduledata>>()
    val deleteResultLiveData = MutableLiveData<SingleEvent<Result<Any>>>()
    val scheduleLiveData = MutableLiveData<SingleEvent<Schedule?>>()
    val scheduleEventLiveData = MutableLiveData<ScheduleEventDataModel?>()
    val scheduleEventsByDateLiveData = MutableLiveData<HashMap<String, ArrayList<ScheduleEventDataModel>>?>()
    val scheduleEventListLiveData = MutableLiveData<ArrayList<ScheduleEventDataModel>?>()
    val isSearching = MutableLiveData<Boolean>()
    val searchResultLiveData = MutableLiveData<ApiResponse<Records>>()
    val deltaResultLiveData = MutableLiveData<ApiResponse<Records>>()
    val fabOptionsLiveData = MutableLiveData<ArrayList<FabScheduleOptionData>>()
    val schedulesSearchLiveData = MutableLiveData<SingleEvent<Result<Any?>>>()
    /**
     * True when at least one FAB option has a visible label; for example, three options with one
     * labelled give true, and an empty list gives false.
     */
    val fabOptionLabelsLiveData =
        Transformations.map(fabOptionsLiveData) { list -> list.any { it.isVisibleLabel } }

    /**
     * Both guards are set only after their load finishes; for users, that is after the result has
     * been posted.
     */
    private var usersLoaded = false
    private var roleGroupsLoaded = false
    val fieldsByType = HashMap<String, ArrayList<UIField>>()

    // -------------------------------------------------------------------------
    // INITIALIZATION
    // -------------------------------------------------------------------------

    fun initialize(initUserId: Long, appId: String, initScheduleActionData: ScheduleActionData?) {
        userId = initUserId
        this.appId = appId
        scheduleActionData = initScheduleActionData
        // Every cache lookup in this class uses this key, so it has to match the user and app ids
        // set just above.
        appIdentification = AppDataCache.AppIdentification(initUserId, appId)
    }

    /** The app's theme colour code from its menu settings; 4 (the default theme) when none is set. */
    fun getAppColor(): Int = AppDataCache.menuSettingsMap[appIdentification]?.mobileLayoutThemeColor ?: 4

    fun loadRoleGroups() {
        // Once set, the flag stays true even when the cache held no roles for this app, so a later
        // call adds nothing.
        if (roleGroupsLoaded) return
        AppDataCache.roleMap[appIdentification]?.forEach { role ->
            val roleName = role.roleName ?: ""
            val roleId = role.roleId
            // Maps role type codes to localized labels: 1 becomes super admin, 2 admin, 3 user,
            // and 0 or any other code becomes none.
            val roleType = when (role.roleType) {
                0 -> context.getString(R.string.none)
                1 -> context.getString(R.string.str_super_admin)
                2 -> context.getString(R.string.str_admin)
                3 -> context.getString(R.string.str_user)
                else -> context.getString(R.string.none)
            }
            userGroupData.add(UserGroupData.RoleData(roleName, roleId, roleType))
        }
        roleGroupsLoaded = true
    }

    /**
     * Update a schedule entity.
     *
     * @param schedule The schedule to update.
     * @param shouldNotifyServer Flag passed along with the update result.
     */
    fun updateSchedule(schedule: Schedule, shouldNotifyServer: Boolean) {
        // Mappings are rebuilt from the schedule's id lists on every save; each user id gets type
        // 0 and each role id type 1, each with a fresh random UUID, so 2 users and 1 role give 3
        // mappings.
        scope.launch {
            isBusy.value = true
            // Build user mappings
            val mappings = ArrayList<ScheduleUserMapping>()
            schedule.userIds?.forEach { userId ->
                val mapping = ScheduleUserMapping(
                    UUID.randomUUID().toString(),
                    schedule.id,
                    userId,
                    0
                )
                mappings.add(mapping)
            }

            // Build role mappings
            schedule.roleIds?.forEach { roleId ->
                val mapping = ScheduleUserMapping(
                    UUID.randomUUID().toString(),
                    schedule.id,
                    roleId,
                    1
                )
                mappings.add(mapping)
            }
            val param = ParamAddEditSchedule(schedule, mappings)
            // Suspends until the update completes, so busy stays true for the whole save.
            val saved = updateScheduleData.execute(param)
            // The saved result is paired with the caller's flag and wrapped in a SingleEvent, so
            // the observer can handle the result and decide about notifying the server only once.
            val resultData = UpdateScheduledata(
                saved,
                shouldNotifyServer
            )
            updateScheduleResultLiveData.value = SingleEvent(resultData)
            isBusy.value = false
        }
    }

    /**
     * Queues a schedule notification update for sync and starts syncing.
     *
     * @param scheduleId The schedule ID receiving the update.
     * @param eventDateStr The event date.
     * @param eventStatus The status update.
     */
    fun syncScheduleNotification(scheduleId: String, eventDateStr: Date, eventStatus: Int) {
        // The notification carries the current user id and app id alongside the schedule, event
        // date and status.
        val param = ParamSyncScheduleNotification(
            scheduleId,
            eventDateStr,
            eventStatus,
            userId,
            appId
        )
        // The record is queued as JSON under the "UpdateScheduleNotification" key before
        // startSync, so the sync pass started next can pick it up.
        syncManager.queueRecord(
            "UpdateScheduleNotification",
            param.toJson(),
            1
        )
        syncManager.startSync()
    }

    fun getScheduleEventDataModel(scheduleId: String, eventDateStr: Date) {
        scope.launch {
            val event = getLocalScheduleEventDataModel.execute(
                ParamGetEvent(
                    scheduleId,
                    eventDateStr
                )
            )
            // Posts whatever the use case returns, which may be null when no event matches the id
            // and date.
            scheduleEventLiveData.value = event
        }
    }

    // -------------------------------------------------------------------------
    // Load Parent Entity metadata
    // -------------------------------------------------------------------------

    fun loadParentData(entityGroupId: String, entityId: String) {
        scope.launch {
            isBusy.value = true
            // The request sends the numeric user id as a string, with the entity id ahead of the
            // group id.
            val param = ParamRecordDetail(
                userId.toString(),
                appId,
                entityId,
                entityGroupId
            )
            val result = loadEntity.execute(param)
            recordDetailLiveData.value = result
            isBusy.value = false
        }
    }

    /**
     * Searches schedules and events within the specified date range.
     *
     * @param startDate The start date.
     * @param endDate The end date.
     */
    fun searchSchedulesByDateRange(startDate: Date, endDate: Date) {
        scope.launch {
            isSearching.value = true
            // Copied to a local val so the smart cast to non-null holds inside the else branch.
            val actionData = scheduleActionData
            if (actionData == null) {
                // The filter type stored for this app defaults to 1 (all schedules); 2 selects my
                // schedules, and 3, 4 and 5 read a stored JSON list of users, roles or schemas.
                val filter: FilterSchedule = when (
                    prefManager.getInt(getScheduleFilterTypePreferenceByAppId(appId), 1)
                ) {
                    1 -> defaultScheduleFilter(true)
                    2 -> FilterSchedule.MyScheduleFilter().apply { isSelected = true }
                    3 -> {
                        val json = prefManager.getString(getScheduleFilterDataPreferenceByAppId(appId))
                        val list: ArrayList<FilterUserData>? = GsonConfig.getGson(989, false)
                            .fromJson(json, object : TypeToken<ArrayList<FilterUserData>>() {}.type)
                        // A missing or empty stored list falls back to the all-schedule filter;
                        // for example, type 3 with stored "[]" parses to an empty list and yields
                        // the default filter.
                        if (list.isNullOrEmpty()) {
                            defaultScheduleFilter(true)
                        } else {
                            FilterSchedule.UserScheduleFilter(list).apply { isSelected = true }
                        }
                    }
                    4 -> {
                        val json = prefManager.getString(getScheduleFilterDataPreferenceByAppId(appId))
                        val list: ArrayList<FilterRoleData>? = GsonConfig.getGson(989, false)
                            .fromJson(json, object : TypeToken<ArrayList<FilterRoleData>>() {}.type)
                        if (list.isNullOrEmpty()) {
                            defaultScheduleFilter(true)
                        } else {
                            FilterSchedule.RoleScheduleFilter(list).apply { isSelected = true }
                        }
                    }
                    5 -> {
                        val json = prefManager.getString(getScheduleFilterDataPreferenceByAppId(appId))
                        val list: ArrayList<FilterSchemaData>? = GsonConfig.getGson(989, false)
                            .fromJson(json, object : TypeToken<ArrayList<FilterSchemaData>>() {}.type)
                        if (list.isNullOrEmpty()) {
                            defaultScheduleFilter(true)
                        } else {
                            FilterSchedule.SchemaScheduleFilter(list).apply { isSelected = true }
                        }
                    }
                    else -> defaultScheduleFilter(true)
                }
                // The double-bang on currentUser throws a NullPointerException if no current user
                // is cached when the global search runs.
                val param = ParamGetGlobalSchedule(
                    startDate,
                    endDate,
                    appId,
                    userId,
                    filter,
                    AppDataCache.currentUser!!
                )
                val entries = getGlobalScheduleEventsByDateRange.execute(param)
                // Results are keyed by date string, each key holding that date's list of events.
                scheduleEventsByDateLiveData.value = entries

            } else {
                // The child query uses the action data in place of any saved filter preference.
                val param = ParamGetChildSchedule(
                    startDate,
                    endDate,
                    actionData,
                    appId,
                    userId
                )
                val entries = getChildScheduleEventsByDateRange.execute(param)
                scheduleEventsByDateLiveData.value = entries

            }
            // Reached after either branch, so the searching flag clears once the chosen query
            // returns.
            isSearching.value = false
        }
    }

    fun loadUiSchema(typeId: String) {
        // The selected type is recorded even when no schema exists for it; in that case null is
        // posted.
        selectedTypeId = typeId
        val schemas = AppDataCache.uiSchemaMap[appIdentification]
        uiSchemaLiveData.value = schemas?.get(typeId)
    }

    fun fetchUsers() {
        // Returns at once after a completed load; the users are delivered as a SingleEvent so each
        // observer acts on them once.
        if (usersLoaded) return
        scope.launch {
            isLoadingUsers.value = true
            val result = getAllUser.execute(appIdentification)
            usersLiveData.value = SingleEvent(result)
            isLoadingUsers.value = false
            usersLoaded = true
        }
    }
}
