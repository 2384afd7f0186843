package app.sync2

import telsania.TelsaNiaViewModel
import telsania.EntityDataConfig
import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.base.AppDispatchers
import app.base.normalizeRecords
import app.checkout.ParamCheckOut
import com.caltedor.android.R
import com.caltedor.android.custom.paging.PagingItem
import com.caltedor.android.model.Group
import com.caltedor.android.model.LocationNotFoundException
import com.caltedor.android.model.MultipleRecordFoundException
import com.caltedor.android.model.NoRecordSelected
import com.caltedor.android.model.ParamRecordDetail
import com.caltedor.android.model.RecordNotFoundException
import com.caltedor.android.model.RecordNotFoundWithPin
import com.caltedor.android.model.workflow.FetchDataActionType
import com.caltedor.android.model.workflow.FetchDataFunctionInfo
import com.caltedor.android.model.workflow.TriggerLog
import app.database.UserAppDao
import app.details.LoadRecordDetailsUseCase
import app.event.ErrorResult
import app.event.Result
import app.event.SingleEvent
import app.event.SuccessResult
import app.form.CheckCheckOutParamData
import app.form.CheckOutUseCase
import app.form.FieldUtils
import app.form.SaveRecord
import app.form.SaveRecordList
import java.util.Calendar
import java.util.Stack
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import matching.AppMatchingUtil
import app.pin.ParamPinInput
import app.pin.PinInputType
import app.pin.PinLength
import app.search.SearchRecord.BaseSearchRecord
import app.search.SearchRecordsExecutor
import app.repository.MainRepository
import search.ParentRecordInfo
import app.session.AppDataCache
import app.session.AppDataCache.AppIdentification
import app.sync.model.ControlState
import app.sync.model.DefaultUserData
import app.sync.model.InputRequest
import app.sync.model.ParamWorkFlowData
import app.sync.model.RequestState
import app.sync.model.ResultState
import app.ui.util.getParentDisplayName
import app.ui.util.getParentDisplayPicture
import app.ui.util.getParentId
import app.ui.util.getParentTypeId
import app.workflow.Logger
import app.workflow.asRecord
import app.workflow.ParamAddEditForm
import app.workflow.WorkFlowProcessors as WorkFlowProcessor
import app.workflow.nextFormContinuation

class WorkFlowManagerImpl(
    private val context: Context,
    private val uiScope: CoroutineScope,
    private val resultLiveData: MutableLiveData<SingleEvent<ResultState>>,
    private val loadRecordDetailsUseCase: LoadRecordDetailsUseCase,
    private val loadingState: MutableLiveData<Boolean>,
    private val checkOut: CheckOutUseCase,
    private val checkOutUseCase: CheckCheckOutParamData,
    private val appUserMapStore: UserAppDao,
    private val saveRecord: SaveRecord,
    private val saveRecordList: SaveRecordList,
    private val fetchRecordUseCase: SearchRecordsExecutor,
    private val workFlowProcessor: WorkFlowProcessor,
    private val triggerLogRepository: MainRepository
) : SyncService {
    private lateinit var paramWorkFlowData: ParamWorkFlowData
    private lateinit var initialEntityConfig: EntityDataConfig

    /**
     * Resets all per-run state before starting a new flow, so that events from a previous flow
     * cannot leak into this one. Trigger logs are loaded for the entity type and every configured
     * workflow before the first event is posted.
     */
    override fun setListener(params: ParamWorkFlowData) {
        pendingEvents.clear()
        moduleEvents.clear()
        triggerLogs.clear()

        resultLiveData.postValue(SingleEvent(ResultState.Reset))
        paramWorkFlowData = params
        workFlowProcessor.appConfigurationData = params.appConfiguration

        // The processor is given the same map instance, so logs added later by storeTriggerLog are
        // visible to it without being handed over again.
        workFlowProcessor.triggerLogs = triggerLogs

        initialEntityConfig = params.entityDataConfig

        uiScope.launch {
            val ids =
                mutableListOf<String>().apply {
                    add(params.entityDataConfig.typeId)

                    params.appConfiguration.workFlows?.forEach {
                        add(it.id)
                    }
                }.toTypedArray()

            val triggers =
                withContext(AppDispatchers.ioDispatcher) {
                    triggerLogRepository.getTriggerLogs(ids)
                }

            // putAll merges the stored logs over whatever is already in the map. Entries are keyed
            // by workflow or type id.
            triggerLogs.putAll(triggers)

            postNextEvent()
        }
    }

    override fun stop() {
        // do nothing
    }

    override suspend fun fetchData(state: RequestState) {
        when (state) {
            is RequestState.DataLoaded -> {
                // A successful save returns the workflow id, and the module event recorded under
                // that id is then removed. A null result, meaning the record was parked, leaves
                // the module events untouched.
                val result = saveOrStoreRecord(state)

                if (result is SuccessResult) {
                    moduleEvents.remove(result.data)
                }

                postNextEvent(result)
            }

            is RequestState.Selected -> {
                val inputRequest = state.inputRequest

                viewModuleResultCount(state, inputRequest)
            }

            RequestState.Idle -> {
                resultLiveData.postValue(SingleEvent(ResultState.Initial))
            }

            is RequestState.PagedLoaded -> {
                val pageData = state.pageData

                if (pageData != null) {
                    AppMatchingUtil.applyRecordToForm(state.requestParam, context, pageData)
                    // Each fetch-data function is used up by removing the head of the list.
                    // postNextEvent then either runs the next function or moves on once the list
                    // is empty.
                    state.requestParam.functions?.removeAt(0)

                    postNextEvent(param = state.requestParam)
                } else {
                    resultLiveData.postValue(SingleEvent(ResultState.Failure(NoRecordSelected(state.pageKey))))
                }
            }

            is RequestState.LocationLoaded -> {
                state.requestParam.location = state.paramLocationResult
                postNextEvent(param = state.requestParam)
            }

            else -> {
                // do nothing
            }
        }
    }

    private val pendingEvents = linkedMapOf<String, RequestState.DataLoaded>()
    private val moduleEvents = linkedMapOf<String, RequestState>()
    private val triggerLogs = hashMapOf<String, TriggerLog>()
    private val pendingRecordsToSave = Stack<RequestState.DataLoaded>()

    /**
     * Exactly one match is required. Zero matches, including a null list, throw
     * RecordNotFoundException, and two or more throw MultipleRecordFoundException with the records
     * attached, so callers can let the user pick. Error results are rethrown as their exception.
     */
    suspend fun getSelectedRecord(searchRecord: BaseSearchRecord): PagingItem {
        val result =
            fetchRecordUseCase.execute(searchRecord).normalizeRecords()

        if (result is SuccessResult) {
            val data = result.data
            if (data.isNullOrEmpty()) {
                throw RecordNotFoundException(searchRecord)
            } else if (data.size != 1) {
                throw MultipleRecordFoundException(data)
            }

            return data[0]
        } else if (result is ErrorResult) {
            throw result.exception
        } else {
            throw NoWhenBranchMatchedException()
        }
    }

    private suspend fun postNextEvent(
        result: Result<String>? = null,
        param: EntityDataConfig? = null
    ) {
        try {
            // A param that still has functions queued continues its own fetch-data chain. Only an
            // exhausted or absent param asks the processor for the next form.
            if (param != null && !param.functions.isNullOrEmpty()) {
                resultLiveData.postValue(SingleEvent(initEvent(param)))
            } else {
                var nextConfig =
                    withContext(AppDispatchers.defaultDispatcher) {
                        nextFormContinuation(
                            ParamAddEditForm(
                                initialEntityConfig,
                                pendingEvents
                            ),
                            workFlowProcessor
                        )
                    }

                // Ends the flow when no further form follows, or as soon as any save fails. A null
                // result here means the flow ran out of forms without a save, which is reported as
                // an error rather than as a success with no data.
                if (nextConfig == null || (result != null && result !is SuccessResult)) {
                    if (result == null) {
                        throw UnknownError("result found null")
                    }

                    val finalResult = if (result is SuccessResult) {
                        // On success the reported record is the one stored under the initial
                        // form's type id, not the last one saved. This relies on the initial form
                        // having gone through saveOrStoreRecord.
                        val pendingEvent = pendingEvents.get(initialEntityConfig.typeId)!!
                        SuccessResult(pendingEvent.data)
                    } else {
                        ErrorResult((result as ErrorResult).exception)
                    }

                    resultLiveData.postValue(SingleEvent(ResultState.ResultLoaded(finalResult)))
                } else {
                    val onLoadConfig = workFlowProcessor.getNextOnLoadWorkFlow(nextConfig, moduleEvents)

                    // A fetch-data step that has just used up its last function carries the record
                    // and values it gathered. These are copied onto the next form so they are not
                    // lost. Attributes are merged, with the param's entries overriding the ones
                    // already on nextConfig.
                    if (param != null && AppMatchingUtil.isFetchDataEvent(param)) {
                        nextConfig.id = param.id
                        nextConfig.label = param.label
                        nextConfig.description = param.description
                        nextConfig.parentId = param.parentId
                        nextConfig.values = param.values

                        val attributes = (nextConfig.attributes ?: HashMap()).apply {
                            param.attributes?.let {
                                putAll(it)
                            }
                        }

                        nextConfig.attributes = attributes

                        nextConfig.childIdsByType = param.childIdsByType
                    }

                    // When nothing has been collected yet, the on-load workflow replaces the next
                    // form only if that form has no record id. A form that already points at a
                    // record, for example one filled from a fetch, is kept. Once any event is
                    // pending, the on-load workflow always wins.
                    if (onLoadConfig != null) {
                        if (pendingEvents.size == 0) {
                            if (nextConfig.id.isNullOrBlank()) {
                                nextConfig = onLoadConfig
                            }
                        } else {
                            nextConfig = onLoadConfig
                        }
                    }

                    resultLiveData.postValue(SingleEvent(initEvent(nextConfig)))
                }
            }
        } catch (e: Exception) {
            Logger.errorThrowable("WorkFlowManagerImpl", e)
            resultLiveData.postValue(SingleEvent(ResultState.Failure(e)))
        }
    }

    /**
     * Uses the workflow id when it is set and not blank, otherwise the entity type id. The same
     * key is used for pendingEvents, the trigger-log map and the result passed on.
     */
    private fun getWorkflowIdForEvent(dataLoaded: RequestState.DataLoaded): String {
        return with(dataLoaded) {
            data.entityDataConfig.workflow?.id.let {
                if (it.isNullOrBlank()) {
                    data.entityDataConfig.typeId
                } else {
                    data.entityDataConfig.workflow!!.id
                }
            }
        }
    }

    /**
     * Stores the event under its workflow id first, so a later event from the same workflow
     * replaces it. Records whose form still has a before-create workflow are parked on a stack and
     * saved later. A null return means nothing was saved yet.
     */
    private suspend fun saveOrStoreRecord(event: RequestState.DataLoaded): Result<String>? {
        val workflowId = getWorkflowIdForEvent(event)
        pendingEvents.put(workflowId, event)

        val hasBeforeCreate =
            workFlowProcessor
                .hasBeforeCreateWorkFlow(
                    ParamAddEditForm(
                        event.data.entityDataConfig,
                        pendingEvents
                    )
                )

        Logger.debug("WorkFlowManagerImpl", "hasBeforeCreateWorkFlow : $hasBeforeCreate")

        if (hasBeforeCreate) {
            pendingRecordsToSave.push(event)
            Logger.debug("WorkFlowManagerImpl", "data stored in stack")
            return null
        } else {
            // A dirty initial config with no workflow on the event is only built into a local
            // record and is not persisted. The workflow id is still returned as a success so the
            // flow goes on.
            val result =
                if (paramWorkFlowData.entityDataConfig.isDirty &&
                    event.data.entityDataConfig.workflow?.id.isNullOrBlank()
                ) {
                    event.data.dataMap = FieldUtils.createRecord(event.data, context).item!!

                    SuccessResult(getWorkflowIdForEvent(event))
                } else {
                    saveRecordData(event)
                }

            if (result is ErrorResult) {
                Logger.debug("WorkFlowManagerImpl", "error happened, returning")
                return result
            }

            Logger.debug("WorkFlowManagerImpl", "data saved")

            // After a successful save, at most one parked record is popped, and only if its own
            // before-create workflow is gone. Records lower in the stack wait for later saves.
            // When a parked record is saved, the method returns its result, not the first one.
            if (pendingRecordsToSave.isEmpty()) {
                Logger.debug("WorkFlowManagerImpl", "no pending data found in stack")
                return result
            }

            Logger.debug("WorkFlowManagerImpl", "pending data found in stack")

            val pendingHasBeforeCreate =
                workFlowProcessor
                    .hasBeforeCreateWorkFlow(
                        ParamAddEditForm(
                            pendingRecordsToSave.peek().data.entityDataConfig,
                            pendingEvents
                        )
                    )

            Logger.debug("WorkFlowManagerImpl", "pending record hasBeforeCreateWorkFlow : $pendingHasBeforeCreate")

            if (pendingHasBeforeCreate) {
                Logger.debug("WorkFlowManagerImpl", "pending data has before create forms")
                return result
            }

            Logger.debug("WorkFlowManagerImpl", "pending data saved")

            // Reaching this point means the top record no longer needs a before-create form, so it
            // can be saved.
            val pendingEvent = pendingRecordsToSave.pop()

            return saveRecordData(pendingEvent)
        }
    }

    /**
     * Locked configs are saved through check-out, with the location included only when it loaded
     * successfully. Unlocked configs save a list when one is present, otherwise a single record.
     * Each success writes a trigger log stamped with the current time.
     */
    private suspend fun saveRecordData(event: RequestState.DataLoaded): Result<String> {
        val data = event.data

        val result: Result<*> =
            if (!data.entityDataConfig.isLocked) {
                if (!data.paramRecordList.isNullOrEmpty()) {
                    saveRecordList(data)
                } else {
                    saveRecord(data) as Result<*>
                }
            } else {
                checkOut.execute(
                    ParamCheckOut(
                        record = PagingItem(HashMap<String, Any?>(data.dataMap)),
                        currentLocation = (data.entityDataConfig.location as? SuccessResult)?.data,
                        uiFields = AppMatchingUtil.getSchema(data.entityDataConfig)!!.fields
                    )
                )
            }

        Logger.debug("WorkFlowManagerImpl", "result found")

        if (result is SuccessResult) {
            val workflowId = getWorkflowIdForEvent(event)
            val triggerLog =
                TriggerLog(
                    workflowId,
                    Calendar.getInstance().time
                )
            storeTriggerLog(triggerLog, workflowId)
            return SuccessResult(workflowId)
        } else if (result is ErrorResult) {
            return ErrorResult(result.exception)
        } else {
            throw NoWhenBranchMatchedException()
        }
    }

    private suspend fun storeTriggerLog(
        triggerLog: TriggerLog,
        workflowId: String
    ) {
        // The log is persisted before the in-memory map is updated, so a failed write leaves the
        // map unchanged.
        withContext(AppDispatchers.ioDispatcher) {
            triggerLogRepository.saveTriggerLog(triggerLog)
        }

        triggerLogs[workflowId] = triggerLog
    }

    private suspend fun initEvent(entityConfig: EntityDataConfig): ResultState {
        val config = entityConfig

        // Only the first function is inspected, and each fetch action type is mapped to the
        // control state the screen reacts to. Unknown action types throw.
        if (AppMatchingUtil.isFetchDataEvent(entityConfig)) {
            val functions = entityConfig.functions!!
            val data = functions[0]

            val actionType = data.fetchDataFunctionInfo.actionType
            val controlState = when {
                actionType == FetchDataActionType.BarcodeScan -> ControlState.Toggled(data.forParentRecord)
                actionType == FetchDataActionType.NFCScan -> ControlState.Submitted
                actionType == FetchDataActionType.CaptureFaceImage -> ControlState.Refreshing
                actionType == FetchDataActionType.CaptureImage -> ControlState.Cancelled
                actionType is FetchDataActionType.ChooseOption -> {
                    ControlState.ControlSelected(actionType.controlName)
                }
                actionType is FetchDataActionType.PinInput -> {
                    val pinType = actionType.pinType

                    val pinInput = if (pinType.isNullOrBlank()) {
                        null
                    } else {
                        // The trailing double underscores keep a length-1 marker from matching
                        // inside the length-10 marker, so the order of these branches does not
                        // matter. A blank or unmatched pin type leaves pinInput null, and the !!
                        // below then throws.
                        when {
                            pinType.contains("__PIN_AN_0__") -> ParamPinInput(
                                PinInputType.NumericPinInputType,
                                PinLength.PinLengthFixed(0)
                            )
                            pinType.contains("__PIN_AN_1__") -> ParamPinInput(
                                PinInputType.NumericPinInputType,
                                PinLength.PinLengthFixed(1)
                            )
                            pinType.contains("__PIN_AN_2__") -> ParamPinInput(
                                PinInputType.NumericPinInputType,
                                PinLength.PinLengthFixed(2)
                            )
                            pinType.contains("__PIN_AN_3__") -> ParamPinInput(
                                PinInputType.NumericPinInputType,
                                PinLength.PinLengthFixed(3)
                            )
                            pinType.contains("__PIN_AN_4__") -> ParamPinInput(
                                PinInputType.NumericPinInputType,
                                PinLength.PinLengthFixed(4)
                            )
                            pinType.contains("__PIN_AN_5__") -> ParamPinInput(
                                PinInputType.NumericPinInputType,
                                PinLength.PinLengthFixed(5)
                            )
                            pinType.contains("__PIN_AN_6__") -> ParamPinInput(
                                PinInputType.NumericPinInputType,
                                PinLength.PinLengthFixed(6)
                            )
                            pinType.contains("__PIN_AN_7__") -> ParamPinInput(
                                PinInputType.NumericPinInputType,
                                PinLength.PinLengthFixed(7)
                            )
                            pinType.contains("__PIN_AN_8__") -> ParamPinInput(
                                PinInputType.NumericPinInputType,
                                PinLength.PinLengthFixed(8)
                            )
                            pinType.contains("__PIN_AN_9__") -> ParamPinInput(
                                PinInputType.NumericPinInputType,
                                PinLength.PinLengthFixed(9)
                            )
                            pinType.contains("__PIN_AN_10__") -> ParamPinInput(
                                PinInputType.NumericPinInputType,
                                PinLength.PinLengthFixed(10)
                            )
                            pinType.contains("__PIN_NUM_0__") -> ParamPinInput(
                                PinInputType.AlphaPinInputType,
                                PinLength.PinLengthFixed(0)
                            )
                            pinType.contains("__PIN_NUM_1__") -> ParamPinInput(
                                PinInputType.AlphaPinInputType,
                                PinLength.PinLengthFixed(1)
                            )
                            pinType.contains("__PIN_NUM_2__") -> ParamPinInput(
                                PinInputType.AlphaPinInputType,
                                PinLength.PinLengthFixed(2)
                            )
                            pinType.contains("__PIN_NUM_3__") -> ParamPinInput(
                                PinInputType.AlphaPinInputType,
                                PinLength.PinLengthFixed(3)
                            )
                            pinType.contains("__PIN_NUM_4__") -> ParamPinInput(
                                PinInputType.AlphaPinInputType,
                                PinLength.PinLengthFixed(4)
                            )
                            pinType.contains("__PIN_NUM_5__") -> ParamPinInput(
                                PinInputType.AlphaPinInputType,
                                PinLength.PinLengthFixed(5)
                            )
                            pinType.contains("__PIN_NUM_6__") -> ParamPinInput(
                                PinInputType.AlphaPinInputType,
                                PinLength.PinLengthFixed(6)
                            )
                            pinType.contains("__PIN_NUM_7__") -> ParamPinInput(
                                PinInputType.AlphaPinInputType,
                                PinLength.PinLengthFixed(7)
                            )
                            pinType.contains("__PIN_NUM_8__") -> ParamPinInput(
                                PinInputType.AlphaPinInputType,
                                PinLength.PinLengthFixed(8)
                            )
                            pinType.contains("__PIN_NUM_9__") -> ParamPinInput(
                                PinInputType.AlphaPinInputType,
                                PinLength.PinLengthFixed(9)
                            )
                            pinType.contains("__PIN_NUM_10__") -> ParamPinInput(
                                PinInputType.AlphaPinInputType,
                                PinLength.PinLengthFixed(10)
                            )
                            else -> null
                        }
                    }

                    ControlState.Ready(pinInput!!)
                }
                else -> throw NoWhenBranchMatchedException()
            }

            return ResultState.ParamResult(controlState, entityConfig)
        } else {
            if (!entityConfig.isLocked) {
                val groupedFields = HashMap<String, ArrayList<Group>>()

                // Conditional groups that add fields are left out. The remaining groups are
                // bucketed by the name of their field, and several groups may share one bucket.
                AppMatchingUtil.getGroups(entityConfig)
                    ?.filter { !(it.isGroupConditional() && it.getFieldAdd().isNotEmpty()) }
                    ?.forEach {
                        groupedFields.getOrPut(it.field.name) { arrayListOf() }.add(it)
                    }

                // Edit mode loads the existing record by entityConfig.name, showing the loading
                // indicator around the call. A failed response is turned into a Failure that
                // carries the server message.
                if (entityConfig.isEdit) {
                    loadingState.postValue(true)

                    val response =
                        loadRecordDetailsUseCase.execute(
                            ParamRecordDetail(
                                AppMatchingUtil.getClientId(entityConfig).toString(),
                                AppMatchingUtil.getAppId(entityConfig)!!,
                                entityConfig.typeId,
                                entityConfig.name!!
                            )
                        )

                    val recordResponse =
                        TelsaNiaViewModel.RecordResponse(
                            response.result?.item,
                            response.result?.user
                        )

                    recordResponse.count = response.responseStatus

                    loadingState.postValue(false)

                    return if (response.success) {
                        ResultState.GroupedDataWithRef(entityConfig, groupedFields, recordResponse)
                    } else {
                        ResultState.Failure(Exception(response.message))
                    }
                } else {
                    // Only the first app-user map decides whether any defaults apply. The map
                    // whose role matches the current user is looked up separately below, and it
                    // may be a different one.
                    val appUserMaps = appUserMapStore.getAppUserMaps()
                    val attachedRecordId = appUserMaps?.firstOrNull()?.attachedRecordId

                    if (attachedRecordId.isNullOrEmpty()) {
                        return ResultState.GroupedData(entityConfig, groupedFields, defaultUserData = null)
                    } else {
                        val schema =
                            AppDataCache
                                .uiSchemaMap[
                                    AppIdentification(
                                        clientId = AppMatchingUtil.getClientId(entityConfig),
                                        appId = AppMatchingUtil.getAppId(entityConfig)!!
                                    )
                                ]?.get(entityConfig.typeId)

                        val prePopulatedFields =
                            if (schema != null) {
                                schema.fields?.filter {
                                    val hasUserMap =
                                        it.prePopulateUser &&
                                            appUserMaps?.firstOrNull { appUserMap ->
                                                appUserMap.attachedRecordTypeId == it.referenceTypeId
                                            } != null

                                    hasUserMap
                                }
                            } else {
                                null
                            }

                        // Defaults are fetched only when the schema applies a data filter or has
                        // user-prepopulated fields. A missing schema counts as neither.
                        if ((schema == null || !schema.dataFilterApplicable) &&
                            prePopulatedFields.isNullOrEmpty()
                        ) {
                            return ResultState.GroupedData(entityConfig, groupedFields, defaultUserData = null)
                        } else {
                            val user = AppDataCache.currentUser
                            val userMap =
                                appUserMaps?.firstOrNull {
                                    it.roleId == user?.roleId
                                }

                            if (userMap == null) {
                                return ResultState.GroupedData(entityConfig, groupedFields, defaultUserData = null)
                            } else {
                                loadingState.postValue(true)

                                val response =
                                    loadRecordDetailsUseCase.execute(
                                        ParamRecordDetail(
                                            AppMatchingUtil.getClientId(entityConfig).toString(),
                                            AppMatchingUtil.getAppId(entityConfig)!!,
                                            userMap.attachedRecordTypeId!!,
                                            userMap.attachedRecordId!!
                                        )
                                    )

                                val recordResponse =
                                    TelsaNiaViewModel.RecordResponse(
                                        response.result?.item,
                                        response.result?.user
                                    )

                                recordResponse.count = response.responseStatus

                                loadingState.postValue(false)

                                return if (response.success) {
                                    ResultState.GroupedData(
                                        entityConfig,
                                        groupedFields,
                                        defaultUserData =
                                            DefaultUserData(
                                                defaultUserRecordData = recordResponse,
                                                typeId = userMap.attachedRecordTypeId,
                                                recordId = userMap.attachedRecordId,
                                                roleId = userMap.roleId
                                            )
                                    )
                                } else {
                                    ResultState.Failure(Exception(response.message))
                                }
                            }
                        }
                    }
                }
            } else {
                // A locked config checks out the record held in its metadata. An empty metadata
                // record fails right away. A location error fails before check-out, while a
                // missing location during check-out sends only the param back so the location can
                // be requested.
                val pagingItem = PagingItem(entityConfig.metadata)

                if (!pagingItem.isEmpty()) {
                    val locationResult = entityConfig.location

                    if (locationResult is ErrorResult) {
                        return ResultState.Failure(locationResult.exception)
                    }

                    val paramCheckOut =
                        ParamCheckOut(
                            record = pagingItem,
                            currentLocation = (locationResult as? SuccessResult)?.data,
                            uiFields = AppMatchingUtil.getSchema(entityConfig)!!.fields
                        )

                    val checkOutResult = checkOutUseCase.execute(paramCheckOut)

                    if (checkOutResult is ErrorResult) {
                        return when (val exception = checkOutResult.exception) {
                            is LocationNotFoundException -> ResultState.ParamOnly(param = config)
                            else -> ResultState.Failure(exception)
                        }
                    }

                    (entityConfig.attributes ?: HashMap()).apply {
                        entityConfig.metadata?.let {
                            it.forEach { (key, value) -> if (value != null) put(key, value) }
                        }
                    }.run {
                        // status value written for a checked-out record
                        this["Status"] = 6

                        entityConfig.attributes = this
                    }

                    entityConfig.metadata?.let {
                        val parentId = getParentId(it)
                        val parentTypeId = getParentTypeId(it)
                        val parentDisplayName = getParentDisplayName(it)
                        val parentDisplayPicture = getParentDisplayPicture(it)

                        // Parent info is applied only when both the parent id and the parent type
                        // id are present. The parent fields are stored in the config's id, label,
                        // description and parentId slots, and its values are replaced by a map
                        // built from them.
                        val parentRecord =
                            if (parentId.isNullOrEmpty() || parentTypeId.isNullOrEmpty()) {
                                null
                            } else {
                                ParentRecordInfo(
                                    recordID = parentId!!,
                                    typeID = parentTypeId!!,
                                    displayName = parentDisplayName,
                                    displayImage = parentDisplayPicture,
                                    data = HashMap<String, Any>().apply {
                                        put("id", parentId)
                                        put("TypeId", parentTypeId)

                                        if (parentDisplayName != null) {
                                            put("DisplayName", parentDisplayName)
                                        }

                                        if (parentDisplayPicture != null) {
                                            put("EntityProfilePicture", parentDisplayPicture)
                                        }
                                    }
                                )
                            }

                        parentRecord?.let { parentRecordInfo ->
                            entityConfig.id = parentRecordInfo.recordID
                            entityConfig.label = parentRecordInfo.typeID
                            entityConfig.description = parentRecordInfo.displayName
                            entityConfig.parentId = parentRecordInfo.displayImage
                            entityConfig.values = parentRecordInfo.data?.asRecord()
                        }
                    }

                    return ResultState.Single(entityConfig)
                } else {
                    return ResultState.Failure(IllegalArgumentException("record not found for check out"))
                }
            }
        }
    }

    /**
     * Clears the screen, then records the input state under the workflow id so that a later
     * successful save removes it again. The first queued function decides how the input is used.
     */
    suspend fun viewModuleResultCount(state: RequestState, inputRequest: InputRequest) {
        val requestParam = inputRequest.requestParam
        resultLiveData.postValue(SingleEvent(ResultState.Cleared))
        moduleEvents.put(requestParam.workflow!!.id, state)

        val data = requestParam.functions!![0]
        val dataInfo = data.fetchDataFunctionInfo

        if (dataInfo is FetchDataFunctionInfo.AddUIControlData) {
            // Inputs for a parent record go into values, others into attributes. The target map is
            // created and attached to the config when it is missing.
            val targetValues =
                if (data.forParentRecord) {
                    requestParam.values ?: HashMap<String, Any?>().also { requestParam.values = it }
                } else {
                    (requestParam.attributes ?: HashMap<String, Any>().also { requestParam.attributes = it }) as HashMap<String, Any?>
                }

            val fieldName = dataInfo.fieldName
            when (inputRequest) {
                is InputRequest.BarcodeInput -> {
                    targetValues[fieldName] = inputRequest.barcodeData
                }

                is InputRequest.NfcInput -> {
                    targetValues[fieldName] = context.getString(R.string.empty_tag)
                    // NFC stores a placeholder text under the field and the tag identifier under
                    // the field name with "Identifier" added.
                    targetValues["${fieldName}Identifier"] = inputRequest.nfcData.uid
                }

                is InputRequest.FileInput -> {
                    // File inputs are appended to any files already collected for the field, and
                    // are also added under the same field name in childIdsByType.
                    val list =
                        (targetValues[fieldName] as ArrayList<String>? ?: arrayListOf()).apply {
                            add(inputRequest.file)
                        }

                    targetValues[fieldName] = list
                }

                is InputRequest.PinInput -> {
                    targetValues[fieldName] = inputRequest.pin
                }

                is InputRequest.UiControlInput -> {
                    // A null value removes the key, so a control can clear a value that was set
                    // earlier.
                    inputRequest.uiControlInputData.values.forEach { (key, value) ->
                        if (value == null) {
                            targetValues.remove(key)
                        } else {
                            targetValues[key] = value
                        }
                    }
                }

                else -> {
                }
            }

            if (inputRequest is InputRequest.FileInput) {
                (requestParam.childIdsByType ?: HashMap()).apply {
                    val list =
                        (get(fieldName) ?: arrayListOf()).apply {
                            add(inputRequest.file)
                        }

                    put(fieldName, list)
                    requestParam.childIdsByType = this
                }
            }

            requestParam.functions?.removeAt(0)
            postNextEvent(param = requestParam)
        } else if (dataInfo is FetchDataFunctionInfo.RetrieveRecord) {
            val inputValue =
                when (inputRequest) {
                    is InputRequest.BarcodeInput -> inputRequest.barcodeData.value
                    is InputRequest.NfcInput -> inputRequest.nfcData.uid
                    is InputRequest.FileInput -> inputRequest.file
                    is InputRequest.PinInput -> inputRequest.pin
                    is InputRequest.UiControlInput -> {
                        val controlData = inputRequest.uiControlInputData

                        // Uses the value of the control's own field. A missing value becomes the
                        // text "null".
                        controlData.values[controlData.field.name].toString()
                    }
                    else -> throw NoWhenBranchMatchedException()
                }

            // The search expression is built by replacing the key with the raw input value. The
            // replacement is case-sensitive.
            val expression =
                dataInfo.expression.expression.replace(
                    dataInfo.expression.replacingKey,
                    inputValue,
                    ignoreCase = false
                )

            val schema = AppMatchingUtil.getSchema(requestParam)

            // Searches under the schema's owner app when it has one, otherwise under the request's
            // app.
            val searchRecord =
                BaseSearchRecord(
                    dataInfo.typeID,
                    0,
                    expression,
                    requestParam.appIdentification.clientId,
                    if (schema?.ownerAppId.isNullOrEmpty()) {
                        requestParam.appIdentification.appId
                    } else {
                        schema?.ownerAppId ?: requestParam.appIdentification.appId
                    }
                )

            try {
                val pagingItem = getSelectedRecord(searchRecord)

                // The found record is applied to the form only for parent-record functions. Either
                // way, the function is used up.
                if (requestParam.functions!![0].forParentRecord) {
                    AppMatchingUtil.applyRecordToForm(requestParam, context, pagingItem)
                }

                requestParam.functions?.removeAt(0)
                postNextEvent(param = requestParam)
            } catch (e: Exception) {
                // No match is reported together with the input that was used. Several matches are
                // returned as a list, titled with the entity name when its schema is cached, so
                // the user can pick one.
                when (e) {
                    is RecordNotFoundException -> {
                        resultLiveData.postValue(
                            SingleEvent(
                                ResultState.Failure(
                                    RecordNotFoundWithPin(
                                        inputValue,
                                        searchRecord
                                    )
                                )
                            )
                        )
                    }

                    is MultipleRecordFoundException -> {
                        val entityName =
                            AppDataCache
                                .uiSchemaMap[
                                    AppIdentification(
                                        clientId = searchRecord.clientId,
                                        appId = searchRecord.appId
                                    )
                                ]?.get(searchRecord.typeID)
                                ?.title

                        resultLiveData.postValue(
                            SingleEvent(
                                ResultState.ParamResult(
                                    ControlState.ListLoaded(e.records, entityName),
                                    requestParam
                                )
                            )
                        )
                    }

                    else -> {
                        resultLiveData.postValue(SingleEvent(ResultState.Failure(e)))
                    }
                }
            }
        }
    }
}
