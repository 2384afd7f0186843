package search.viewmodel

import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import app.base.BaseViewModel
import app.base.ObserverDispatcher
import app.base.combineLiveData
import app.base.hasAppRole
import app.checkout.ParamCheckOutAction
import app.database.UserAppDao
import app.event.ErrorResult
import app.event.Result
import app.event.SingleEvent
import app.event.SuccessResult
import app.face.FaceIdentify
import app.flow.ResultFlow
import app.form.DeactivatePivotUseCase
import app.form.DeleteRecordUseCase
import app.form.FieldUtils
import app.form.UpdateKanbanItem
import app.formview3.GetFormViewByIdUseCase
import app.formview3.SelectedFormViewUseCase
import app.util.ActivityWindowHelper
import app.paging.RecordPagedResponse
import app.search.ParamFormViewFilter
import app.search.ProcessSearchQuery
import app.search.ResultSearchQuery
import app.search.ParamSearchQueryWithFilter
import app.search.SearchRecordUseCase
import app.search.count.GetSearchCountForCalenderView as CalendarSearchCountUseCase
import app.search.count.GetSearchCountForKanbanView as KanbanSearchCountUseCase
import app.session.AppDataCache
import app.session.AppDataCache.AppIdentification
import app.ui.util.hasValidLocation
import app.workflow.Logger
import app.workflow.MessageParcel
import app.workflow.QueryCreator
import app.workflow.QueryFormatter
import com.caltedor.android.custom.customviews.CustomCalendarView.Event
import com.caltedor.android.custom.customviews.kanbanMenuView.KanbanMenuView
import com.caltedor.android.custom.paging.PagingItem
import com.caltedor.android.model.ApiResponse
import com.caltedor.android.model.AppUserMap
import com.caltedor.android.model.FaceData
import com.caltedor.android.model.Location
import com.caltedor.android.model.LocationLiveData
import com.caltedor.android.model.LocationNotFoundException
import com.caltedor.android.model.ParentDataNotFoundException
import com.caltedor.android.model.Records
import com.caltedor.android.model.RequestParameter
import com.caltedor.android.model.SearchRequestParameter
import com.caltedor.android.model.UIField
import com.caltedor.android.model.UISchema
import com.caltedor.android.model.formview.FormView
import com.caltedor.android.model.formview.FormViewType
import com.caltedor.android.model.formview.FormViewTypeValue
import com.caltedor.datamodel.FingerData
import fingerprint.FingerPrintIdentifier
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch
import search.SearchInitializationInfo

class SearchEntityViewModel constructor(
    private val context: Context,
    private val appDao: UserAppDao,
    private val searchRecord: SearchRecordUseCase,
    val getFormViewByID: GetFormViewByIdUseCase,
    val locationLiveData: LocationLiveData,
    private val deactivatePivot: DeactivatePivotUseCase,
    private val fingerPrintIdentify: FingerPrintIdentifier,
    private val faceIdentify: FaceIdentify,
    private val processSearchQuery: ProcessSearchQuery,
    val selectedFormView: SelectedFormViewUseCase,
    val updateKanbanItem: UpdateKanbanItem,
    val getSearchCountForCalenderView: CalendarSearchCountUseCase,
    val getSearchCountForKanbanView: KanbanSearchCountUseCase,
    val deleteRecord: DeleteRecordUseCase,
) : BaseViewModel() {

    companion object{
        private const val TAG : String = "SearchEntityViewModel"
    }

    private lateinit var searchInitializationInfo: SearchInitializationInfo
    private var type: Int = 0
    var typeId: String? = null
    var viewMode: String = "ToView"
    private lateinit var userID: String
    var companyId: Long = 0
    lateinit var appId: String
    private var biometricId : String? = null
    val _formView = MutableLiveData<FormView>()
    private val _checkOutResult = MutableLiveData<SingleEvent<ParamCheckOutAction>>()
    private val _isLoading = MutableLiveData<Boolean>()
    private val _pagedRecords = MutableLiveData<RecordPagedResponse<PagingItem>>()
    /**
     * Keyed by calendar date; entries are never removed, so memory grows with each distinct date
     * viewed.
     */
    private val _calendarPagedRecords = HashMap<Date, RecordPagedResponse<PagingItem>>()
    private val _uiSchema = MutableLiveData<UISchema>()
    var uiFields: HashMap<String, UIField> = hashMapOf()


    private val _calendarEvents = MutableLiveData<ArrayList<Event>>()
    var searchOptions: MessageParcel? = null
    val calendarEventsData: MutableLiveData<ArrayList<Event>>
        get() = _calendarEvents
    val _kanbanCounts = MutableLiveData<Map<String, Int>>()
    val kanbanCounts: LiveData<Map<String, Int>>
        get() = _kanbanCounts
    val pagedRecords: LiveData<RecordPagedResponse<PagingItem>>
        get() = _pagedRecords
    val uiSchema: LiveData<UISchema>
        get() = _uiSchema

    // The names the search screen and its observers read these values under.
    val uiSchemaLv: LiveData<UISchema> get() = _uiSchema
    val calendarPagedRecords: HashMap<Date, RecordPagedResponse<PagingItem>> get() = _calendarPagedRecords
    val title: LiveData<String?> get() = schemaName
    val hasData: LiveData<Boolean> get() = _hasData
    val isLoading: LiveData<Boolean> get() = _isLoading
    val calendarEvents: MutableLiveData<ArrayList<Event>> get() = _calendarEvents
    val checkOutResult: LiveData<SingleEvent<ParamCheckOutAction>> get() = _checkOutResult
    val lvFaceIdentify: MutableLiveData<ApiResponse<Records>> get() = faceSearchResponse
    val deleteResult: LiveData<SingleEvent<Result<String?>>> get() = pivotResult

    fun loadKanbanCount(query: String) {
        val tmpTypeId = typeId ?: return
        scope.launch { kanbanCountCoroutine(this@SearchEntityViewModel, tmpTypeId, query) }
    }

    fun loadCalendarCount(calendarRange: Pair<Date, Date>) {
        scope.launch { calendarCountsCoroutine(this@SearchEntityViewModel, calendarRange, "") }
    }

    fun onFormViewSelected(id: String) {
        scope.launch { formViewSelectedCoroutine(this@SearchEntityViewModel, id) }
    }

    fun updateRecord(item: KanbanMenuView.ParamAddRecord) {
        scope.launch { updateRecordCoroutine(this@SearchEntityViewModel, item) }
    }
    val formView: LiveData<FormView>
        get() = _formView
    /**
     * Emits null while the schema is null.
     */
    val schemaName = Transformations.map(_uiSchema) { it?.title }

    private val _hasData = MediatorLiveData<Boolean>().apply {
        addSource(_uiSchema, ObserverDispatcher(this@SearchEntityViewModel))
    }

    private val _isSearchReady = MutableLiveData<Boolean>()
    // A Kanban view shows its placeholder by its own permission, other views when a search criterion is set
    private val _showPlaceholder = _isSearchReady.combineLiveData(_formView) { hasSearchCriteria, formView ->
        val isKanbanView = formView?.viewDefinition?.viewType is FormViewType.Kanban
        if (!isKanbanView) {
            hasSearchCriteria ?: false
        } else {
            formView?.viewDefinition?.viewType?.isPermitted ?: true
        }
    }
    var hasPermission: Boolean = false

    val deactivateResult = MutableLiveData<SingleEvent<Result<Boolean>>>()
    val pivotResult = MutableLiveData<SingleEvent<Result<String?>>>()
    val errorEvent = MutableLiveData<SingleEvent<Exception>>()
    var appUserMaps: List<AppUserMap>? = null

    val uiFieldsMap: HashMap<String, UIField>
        get() = uiFields
    var isPivotMode: Boolean = false
    var calendarDateFlow: ResultFlow<Result<Any>> = ResultFlow()
    private lateinit var queryCreator: QueryFormatter
    val fingerSearchResponse = MutableLiveData<ApiResponse<Records>>()
    val faceSearchResponse = MutableLiveData<ApiResponse<Records>>()

        private suspend fun fetchSearchResults(
        query: String,
        filterQuery: String?,
        sortString: String?,
        startRow: Int,
        totalRows: Int,
        isFilterAvailable: Boolean,
        spatialField: String?,
        location: Location?,
        maxDistanceInKM: Double,
        formViewType: FormViewTypeValue?
    ) {
        val params = RequestParameter().apply {
            queryString = query
            filterQueryString = filterQuery
            this.sortString = sortString
            this.startRow = startRow
            this.totalRows = totalRows
            type = this@SearchEntityViewModel.type
            // typeId must have been set by initialize; a null value throws here.
            typeId = this@SearchEntityViewModel.typeId!!
            this.spatialField = spatialField
            // Without a location the coordinates are sent as 0.0; spatial filtering only applies
            // when spatialField is set, which search only does for a valid location.
            this.latitude = location?.latitude ?: 0.0
            this.longitude = location?.longitude ?: 0.0
            this.distance = maxDistanceInKM
        }
        val schemaOwnerAppId = _uiSchema.value?.ownerAppId
        // An empty or missing schema owner app falls back to the current app, so records of a
        // shared schema are searched under the app that owns it.
        val ownerAppId = if (schemaOwnerAppId.isNullOrEmpty()){
            appId
        }else{
            _uiSchema.value?.ownerAppId?:appId
        }
        val searchRequestParameter = SearchRequestParameter(params, companyId,ownerAppId)
        when(formViewType){
            is FormViewTypeValue.CalenderViewTypeValue -> {
                // Calendar results are cached per date for the life of this view model; a repeated
                // search for a date already fetched reuses the old page instead of querying again,
                // even if the query text changed.
                if(_calendarPagedRecords.containsKey(formViewType.date)){
                    Logger.debug(TAG, "data for date exists")
                    _pagedRecords.value = _calendarPagedRecords.get(formViewType.date)
                }else{
                    Logger.debug(TAG, "data for date does not exists")
                    val result = searchRecord.execute(searchRequestParameter)
                    _pagedRecords.value = result
                    _calendarPagedRecords[formViewType.date] = result
                }
            }
            is FormViewTypeValue.KanbanViewTypeValue -> {
                    val result = searchRecord.execute(searchRequestParameter)
                _pagedRecords.value = result
            }
            null->{
                val result = searchRecord.execute(searchRequestParameter)
                _pagedRecords.value = result
            }
        }
    }

    fun checkOutRecord(pagingItem: PagingItem) {
        scope.launch {
            var param: ParamCheckOutAction?=null
            val appIdentifier = AppIdentification(companyId, appId)
            // typeId must have been set by initialize, or this throws inside the coroutine.
            param = ParamCheckOutAction(appIdentifier, typeId!!, pagingItem)
            _checkOutResult.value = SingleEvent(param)
        }
    }

    fun deactivatePivotRecord(activeId : String){
        // The schema is reloaded from the cache whatever the deactivation result, so observers
        // refresh the list after either outcome.
        scope.launch {
            when(val result =deactivatePivot.execute(activeId)){
                is SuccessResult ->{
                }
                is ErrorResult -> {
                }
            }
            val workflowId = typeId
            val schema = AppDataCache.uiSchemaMap[AppIdentification(companyId, appId)]
                val uiSchema = schema?.get(workflowId)
            _uiSchema.value = uiSchema
        }
    }


    /**
     * The preference holds seconds; 30 becomes 30000 milliseconds.
     */
    fun getSessionTimeoutMillis(): Long {
        val appIdentifier = AppIdentification(companyId,appId)
        val sessionTimeOutInSeconds = FieldUtils.getPreferenceIntValue(appIdentifier,appId)
        return sessionTimeOutInSeconds * 1000L
    }

    /**
     * to build finger intent
     */
    fun buildFingerIntent(): Intent {

        val intent = Intent()
        Logger.info(TAG, "Device: ${Build.DEVICE}")
        // These two models use the chainway plugin for capture; every other device goes to the
        // secugen plugin. The comparison ignores case using English rules so it does not depend on
        // the device locale.
        if (Build.MODEL.toLowerCase(Locale.ENGLISH)=="c71"||Build.MODEL.toLowerCase(Locale.ENGLISH) == "handheld") {

            intent.action = "com.caltedor.chainwayplugin.finger_grab"
            intent.putExtra("SESSION_ID", AppDataCache.sessionId)

        } else {

            intent.action = "com.caltedor.secugenplugin.finger_grab"
            intent.putExtra("SESSION_ID", AppDataCache.sessionId)

        }
        // The capture plugin is asked to identify, not enroll.
        intent.putExtra("ACTION_ID", "Identify")
        return intent
    }

    fun getSearchInitializationInfo(): SearchInitializationInfo {
        return searchInitializationInfo
    }

    fun getUserId(): String {
        return userID
    }

    fun identifyFaces(faces: ArrayList<FaceData>){
        scope.launch {
            val schemaOwnerAppId = _uiSchema.value?.ownerAppId
            val ownerAppId = if (schemaOwnerAppId.isNullOrEmpty()) {
                appId
            } else {
                _uiSchema.value?.ownerAppId ?: appId
            }
            val result= faceIdentify.execute(FaceIdentify.SearchFaceParam( faces, companyId, ownerAppId))
            // Only the first match is kept; no match, or a missing BiometricId, leaves an empty
            // string rather than null.
            biometricId = result.result?.items?.getOrNull(0)?.get("BiometricId") as String? ?: ""
                // postValue is used so the result can be delivered from any thread; observers may
                // only see the last of several quick posts.
                faceSearchResponse.postValue(result)
        }

    }

    fun identifyFingers(fingerData: ArrayList<FingerData>) {
        scope.launch {

                val schemaOwnerAppId = _uiSchema.value?.ownerAppId
                val ownerAppId = if (schemaOwnerAppId.isNullOrEmpty()) {
                    appId
                } else {
                    _uiSchema.value?.ownerAppId ?: appId
                }
                val result = fingerPrintIdentify.execute(
                    FingerPrintIdentifier.SearchFingerParam(
                        fingerData = fingerData,
                        clientId = companyId,
                        appId = ownerAppId
                    )
                )
                // Same first-match rule as for faces: an empty string means no finger matched.
                biometricId = result.result?.items?.getOrNull(0)?.get("BiometricId") as String? ?: ""
                fingerSearchResponse.postValue(result)

        }
    }

    fun isCalendarView(): Boolean{
        return _formView.value?.viewDefinition?.viewType is FormViewType.Calender
    }
    fun search(query: String, location: Location?, isBarCodeSearch: Boolean, isNfcSearch: Boolean, formViewTypeValue: FormViewTypeValue?) {
        scope.launch {
            // A schema that is not loaded counts as not a queue type.
            val isWorkflow = (_uiSchema.value?.isQueueType?:false)
            var linkedSchema:UISchema? = null
            // A linked schema is looked up only when the search was opened from another type.
            if(!searchInitializationInfo.browsedFromTypeId.isNullOrEmpty()){
                linkedSchema = AppDataCache.uiSchemaMap[AppIdentification(companyId, appId)]?.get(searchInitializationInfo.browsedFromTypeId)
            }
            val param = ParamSearchQueryWithFilter(
                _uiSchema.value,
                query,
                searchInitializationInfo.filterQuery,
                linkedSchema,
                searchInitializationInfo.dataMap,
                location,
                searchInitializationInfo.linkedItemInfo?.recordID,
                isWorkflow,
                isBarCodeSearch,
                isNfcSearch,
                getUserId(),
                hasPermission,
                formView.value?.let { it1 -> ParamFormViewFilter(it1) },
                formViewTypeValue,
                searchInitializationInfo.searchFromParent,
                searchInitializationInfo.parentRecordInfo?.recordID,
                appUserMaps,
                searchInitializationInfo.placeMarkerFieldName,
                queryCreator,
                searchOptions
            )

            val result = processSearchQuery.execute(param)
            when (result) {
                is SuccessResult -> {
                    val preparedQuery = result.data as ResultSearchQuery
                    val isFilterAvailable = preparedQuery.filterQueryAvailable || ActivityWindowHelper.isFilterEnabled(context)
                    var spatialField: String? = null
                    var maxDistanceInKM = 0.0
                    // A map constraint requires a valid location: without one the search stops
                    // with a LocationNotFoundException event and no fetch runs.
                    if (searchInitializationInfo.mapConstraintData != null) {
                        searchInitializationInfo.mapConstraintData?.let {
                            if (hasValidLocation(location)) {
                                // The distance is sent in kilometres: a radius of 2500 becomes 2.5
                                // when radius is a Double.
                                spatialField = it.fieldName + "LatLng"
                                maxDistanceInKM = it.constraintRadius.div(1000)
                            } else {
                                errorEvent.value = SingleEvent(LocationNotFoundException())
                                return@launch
                            }
                        }
                    }
                    // Sort order: with no form view only the map sort applies; with no map sort
                    // only the form view sort; with both, the map sort comes first, e.g. "a asc ,
                    // b desc".
                    val sortingQueryFromMap = searchInitializationInfo.sortQuery
                    var sortString = ""
                    if(_formView.value == null){
                        sortString = sortingQueryFromMap ?: ""
                    }else if(sortingQueryFromMap.isNullOrEmpty()) {
                        sortString = _formView.value?.sortQuery ?: ""
                    }else{
                        val sortingFromFormView = _formView.value?.sortQuery
                        if (sortingFromFormView != null && !sortingFromFormView.isBlank()) {
                            //apply sorting
                            sortString = sortingQueryFromMap + " , " + (_formView.value?.sortQuery
                                ?: "")
                        } else {
                            sortString = sortingQueryFromMap ?: ""

                        }

                    }
                    // A new search always starts at row 0 and asks for 40 rows.
                    fetchSearchResults(
                        preparedQuery.qString,
                        preparedQuery.fqString,
                        sortString,
                        0,
                        40,
                        isFilterAvailable,
                        spatialField,
                        location,
                        maxDistanceInKM,
                        formViewTypeValue
                    )

                }

                is ErrorResult -> {
                    val e = result.exception

                    errorEvent.value = SingleEvent(e)

                    // Location and missing-parent errors are expected outcomes, so they go to the
                    // error event without being logged.
                    if (e !is LocationNotFoundException && e !is ParentDataNotFoundException) {
                        Logger.errorThrowable(TAG, e)
                    }

                }

            }
        }
    }


    /**
     * Must run before search, checkout or biometric calls: it sets the lateinit fields
     * (searchInitializationInfo, userID, appId, queryCreator) and typeId, which later calls read
     * with !!; calling those first throws.
     */
    fun initialize(initializationInfo: SearchInitializationInfo) {

        searchInitializationInfo = initializationInfo

        type = searchInitializationInfo.type
        typeId = searchInitializationInfo.typeID

        if(!searchInitializationInfo.parentRecordInfo?.recordID.isNullOrBlank()){
        }


        viewMode = searchInitializationInfo.purpose

        val appCtx = searchInitializationInfo.appIdentification
        companyId = appCtx.clientId
        appId = appCtx.appId
        isPivotMode = initializationInfo.searchFromParent
        val appIdentifier = AppIdentification(companyId, appId)
        // Prefers the cached current user, then the stored one, and falls back to an empty id when
        // neither exists.
        val userId = AppDataCache.currentUser?.id ?: appDao.getCurrentUser()?.id ?: ""
        this.userID = userId
        hasPermission =
            AppDataCache.currentUser?.hasAppRole(appIdentifier, AppDataCache.roleMap[appIdentifier]) ?: false
        appUserMaps = appDao.getAppUserMaps()
        _uiSchema.value = AppDataCache.uiSchemaMap[appIdentifier]?.get(typeId)
        // typeId must be non-null here; a missing typeId in the initialization info throws at this
        // point.
        uiFields = AppDataCache.getMergedUiFields(appIdentifier, typeId!!)
        // The query creator is built from the merged fields of this call, so reassigning uiFields
        // later does not update it.
        queryCreator = QueryCreator(uiFields)
        scope.launch { initCoroutine(this@SearchEntityViewModel) }
    }
}
