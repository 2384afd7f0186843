/*
 * Loads the details overview for one record and publishes it, builds the record header, and loads
 * chart and record-list items when asked. loadOverviewData must run first: it sets param,
 * appIdentification and recordViewItem at once, and it sets paramGetOverviewViewData inside its
 * coroutine. setHeaderData and the chart and list loaders read these fields. If a chart or list
 * load fails, the item is stored in pendingRequests under its id, a later success removes it, and
 * startPendingRequest loads the stored items again. Results reach the UI through LiveData, and
 * form updates and list errors are wrapped in SingleEvent.
 */
package details

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.AppDispatchers
import app.base.BaseViewModel
import app.base.hasAppRole
import app.dashboard2.ChartDataUseCase
import app.database.UserAppDao
import app.details.ControlDataFactory
import app.details.GetDetailsOverViewViewData
import app.details.LoadRecordDetailsUseCase
import app.details.ParamGetDetailsOverviewConfiguration
import app.details.viewmodel.ParamSearchActivity
import app.event.ErrorResult
import app.event.Result
import app.event.SingleEvent
import app.event.SuccessResult
import app.form.isFormViewValid
import app.search.ParamFilterQuery
import app.search.SearchQueryResolver
import app.search.SearchRecord
import app.search.SearchRecordsExecutor
import app.session.AppDataCache
import app.util.ActivityWindowHelper
import app.util.AppExceptionLogger
import app.workflow.Logger
import app.workflow.QueryCreator
import app.workflow.QueryValues
import com.caltedor.android.custom.paging.PagingItem
import com.caltedor.android.model.Location
import com.caltedor.android.model.LocationLiveData
import com.caltedor.android.model.LocationNotFoundException
import com.caltedor.android.model.RecordViewItem
import com.caltedor.android.model.UISchema
import com.caltedor.android.model.dashboard.ChartDataRequest
import com.caltedor.android.model.dashboard.ChartViewData
import com.caltedor.android.model.details.DetailsOverviewConfiguration
import com.caltedor.android.model.details.DetailsOverviewItem
import com.caltedor.android.model.details.Header
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DetailsOverviewViewModel(
    val getDetailsOverViewViewData: GetDetailsOverViewViewData,
    val getDetailsOverviewHeaderData: ControlDataFactory,
    private val processFilterQuery: SearchQueryResolver,
    private val appDao: UserAppDao,
    private val getChartData: ChartDataUseCase,
    private val searchRecords: SearchRecordsExecutor,
    private val locationLiveData: LocationLiveData,
    val loadRecordDetails: LoadRecordDetailsUseCase
) : BaseViewModel() {

    lateinit var typeID: String
    /**
     * Assigned by loadOverviewData. The chart and list loaders and getAppId read it, so calling
     * them earlier throws UninitializedPropertyAccessException.
     */
    lateinit var param: ParamDetailsOverviewViewModel
    private lateinit var recordViewItem: RecordViewItem
    lateinit var appIdentification: AppDataCache.AppIdentification
    /**
     * Assigned only inside loadOverviewData's coroutine, so setHeaderData needs that coroutine to
     * have got past its first two lines.
     */
    lateinit var paramGetOverviewViewData: ParamGetDetailsOverviewConfiguration
    /**
     * Read by the chart and list query builders through QueryValues. Nothing in this class assigns
     * it, so it stays null unless a caller sets it.
     */
    var location :Location?=null
    private var schema: UISchema? = null

    val detailsLiveData = MutableLiveData<Result<DetailsOverviewConfiguration>>()

    val headerLiveData = MutableLiveData<Header>()

    val chartViewDataLiveData: MutableLiveData<ChartViewData> = MutableLiveData()

    val formLiveData: MutableLiveData<SingleEvent<DetailsOverviewItem.Form>> = MutableLiveData()

    val resultLiveData: MutableLiveData<SingleEvent<ParamSearchActivity>> = MutableLiveData()

    /**
     * Chart and form items whose load failed and must be retried, keyed by chartViewData.id or
     * formView.id. Entries are removed on a successful load.
     */
    val pendingRequests: HashMap<String, DetailsOverviewItem> = HashMap()
    /**
     * Set to true when a chart can't load because the location is not found.
     */
    val chartLoading = MutableLiveData<Boolean>()

    /**
     * Emitted when building or resolving a form's filter query fails.
     */
    val recordListError = MutableLiveData<SingleEvent<Exception>>()
    val formError = MutableLiveData<SingleEvent<Exception>>()

    /**
     * Stores the parameters synchronously, then fetches the configuration on the default
     * dispatcher and posts it on the main dispatcher.
     */
    fun loadOverviewData(param: ParamDetailsOverviewViewModel) {
        this.param = param
        appIdentification = param.appIdentification

        this.recordViewItem = param.recordViewItem

        viewModelScope.launch(AppDispatchers.defaultDispatcher){

            paramGetOverviewViewData = ParamGetDetailsOverviewConfiguration.create(param.appIdentification, param.userID, param.recordViewItem)
            // Clears extraRecordDataRequest so the configuration load runs without it.
            // headerExtraDataRequest stays in place for setHeaderData.
            paramGetOverviewViewData = paramGetOverviewViewData.copy(extraRecordDataRequest = null)

            try {
                var configuration = getDetailsOverViewViewData.execute(paramGetOverviewViewData)

                if (configuration is SuccessResult) {
                    // Only a successful result gets a location, and it is the value
                    // locationLiveData holds right now, which is null if no location has arrived
                    // yet.
                    configuration = SuccessResult(configuration.data.copy(currentLocation = locationLiveData.value?.data))
                }

                // LiveData.value may only be set on the main thread, so the result is handed over
                // there.
                withContext(AppDispatchers.mainDispatcher.immediate) {
                    detailsLiveData.value = configuration
                }
            } catch (ex: Exception) {
                detailsLiveData.value = ErrorResult(ex)
            }
        }
    }

    /**
     * Builds the header from extra record details when the configuration asks for them, and
     * otherwise from null details. If loading the details fails, the error is logged and no header
     * is posted.
     */
    fun setHeaderData(param: ParamDetailsOverviewViewModel) = viewModelScope.launch {

        val headerExtraRequest = paramGetOverviewViewData.headerExtraDataRequest
        if (headerExtraRequest != null) {
            try {
                val recordDetails = loadRecordDetails.execute(headerExtraRequest)
                val header = getDetailsOverviewHeaderData.createHeaderControlData(recordDetails, param)
                headerLiveData.postValue(header)
            } catch (e1: Exception) {
                AppExceptionLogger.logNonFatalError(e1)
            }

        } else {
            val headerData = getDetailsOverviewHeaderData.createHeaderControlData(null, param)
            headerLiveData.postValue(headerData)
        }

    }

    /**
     * Calls loadItem with forceReload false for each pending item, one after another.
     */
    fun startPendingRequest() {
        viewModelScope.launch {
            // iterate over a snapshot, loading an item may remove it from the map
            for (item in pendingRequests.values.toList()) {
                loadItem(item, false)
            }
        }
    }

    /**
     * If the chart has a filter configuration, this builds a value map from the merged UI fields
     * of its sourceId ("" when null), the app user maps, the record id and location. An empty map
     * is sent as null.
     */
    suspend fun retrieveChartData(chart: DetailsOverviewItem.Chart) {

        try {
            val chartViewData = chart.chartViewData
            val mapValue = chartViewData.chartSettings.filterConfiguration?.let {
                val uiFieldMap =
                    AppDataCache.getMergedUiFields(appIdentification, chartViewData.chartSettings.sourceId ?:"")
                val queryCreator = QueryCreator(uiFieldMap)
                val userId = param.userID
                val mapUsers = appDao.getAppUserMaps()
                val recordId = param.recordViewItem.recordID
                queryCreator.buildValueMap(
                    it,
                    QueryValues(
                        userId,
                        mapUsers,
                        recordId,
                        location
                    )

                )

            }
            // currentClient or currentUser being null throws NullPointerException here, and the
            // generic catch below only logs it.
            val executeResult = getChartData.execute(
                ChartDataRequest(
                    chartViewData.chartSettings,
                    AppDataCache.currentClient!!.id,
                    AppDataCache.currentUser!!.id,
                    mapValue?.takeIf { it.isNotEmpty() }
                ).apply {
                    chartType = chartViewData.chartSettings.chartType
                }
            )
            chartViewDataLiveData.value = when (executeResult) {
                is SuccessResult -> {
                    // Only success clears the pending entry. An error result is published but not
                    // queued for retry.
                    pendingRequests.remove(chartViewData.id)
                    chartViewData.copy(
                        refresh = false,
                        chartResult = SuccessResult(executeResult.data),
                        loading = false
                    )
                }
                is ErrorResult -> {
                    chartViewData.copy(
                        refresh = false,
                        chartResult = ErrorResult(executeResult.exception),
                        loading = false
                    )
                }
            }

        }catch (locationNotFoundException: LocationNotFoundException){
            // A missing location queues the chart in pendingRequests so startPendingRequest can
            // retry it.
            chartLoading.value = true
            pendingRequests[chart.chartViewData.id] = chart
        }catch (ex:Exception){
            Logger.errorThrowable("DetailsOverviewViewModel", ex)
        }
    }

    /**
     * Starts a load only when the item needs one, so repeated calls don't send duplicate requests.
     */
    suspend fun loadItem(item: DetailsOverviewItem, forceReload: Boolean) {
        if (item is DetailsOverviewItem.Chart) {
            val chartViewData = item.chartViewData
            // && binds tighter than ||, so this reads as refresh OR (not loading AND no result
            // yet). For example, refresh=false with loading=true is skipped, and refresh=false
            // with loading=false and chartResult=null loads.
            if (chartViewData.refresh || !chartViewData.loading && chartViewData.chartResult == null) {
                chartViewData.loading = true
                retrieveChartData(item)
            }
        } else if (item is DetailsOverviewItem.Form) {
            // A form loads when it is not already loading and either has no list yet or
            // forceReload is true. A loading copy is emitted first so the UI can show progress.
            if (!item.recordListViewData.isLoading && (item.recordListViewData.recordList == null || forceReload)) {
                formLiveData.value = SingleEvent(
                    item.copy(recordListViewData = item.recordListViewData.copy(isLoading = true))
                )
                retrieveRecordList(item)
            }
        }
    }

    /**
     * Builds a search query from the form's filter, runs the record search and emits an updated
     * form copy. If the filter steps fail, the error is reported, the form is queued, and the
     * search still runs with the query left empty.
     */
    suspend fun retrieveRecordList(form: DetailsOverviewItem.Form) {
       var query = ""
        val listUser = appDao.getAppUserMaps()
        var extraValues: String? = null

        if (isFormViewValid(form.formView)) {
            val formView = form.formView
            // Rules are formatted only once: the result is stored on formView.filterQuery, and
            // later calls reuse it.
            if (formView.filterQuery.isNullOrBlank()) {
                try {
                    val map =
                        AppDataCache.getMergedUiFields(
                            appIdentification,
                            formView.typeId
                        )
                    val queryCreator = QueryCreator(map)
                    // A null filterConfiguration throws NullPointerException, which the catch
                    // below reports as a list error.
                    extraValues = queryCreator.formatRules(
                        formView.viewDefinition.filterConfiguration!!,
                        QueryValues(param.userID, listUser, param.recordViewItem.recordID, location)
                    )
                    formView.filterQuery = extraValues
                } catch (exception: Exception) {
                    recordListError.value = SingleEvent(exception)
                    pendingRequests[formView.id] = form
                }
            }
        }

            form.formView.filterQuery?.takeIf { !it.isNullOrBlank()}?.let {
                val userId = param.userID
                // Treated as not admin when there is no current user.
                val isUserAdmin = AppDataCache.currentUser?.hasAppRole(
                    appIdentification,
                    AppDataCache.roleMap[appIdentification]
                ) ?: false
                val appUserListDetails = listUser
                // A null recordID throws here, outside any try, so the exception leaves
                // retrieveRecordList.
                val recordID = recordViewItem.recordID!!
                val result = try { SuccessResult(processFilterQuery.execute(
                    ParamFilterQuery(
                        it,
                        null,
                        param.recordViewItem.additionalData,
                        location,
                        userId,
                        isUserAdmin,
                        schema,
                        appUserListDetails,
                        recordID
                    )
                )) } catch (e: Exception) { ErrorResult(e) }
                when(result) {
                    is SuccessResult -> {
                        val filterQuery = result.data
                        if (!filterQuery.isNullOrBlank()) {
                            // query starts empty, so this is combine("", filterQuery).
                            query = ActivityWindowHelper.combine(query, filterQuery)
                        }
                    }
                    is ErrorResult -> {
                        recordListError.value = SingleEvent(result.exception)
                        pendingRequests[form.formView.id] = form
                    }
                }
            }

        // Asks for up to maxItemToShow records of the form's type, filtered by the built query.
        val searchResult = searchRecords.execute(SearchRecord.BaseSearchRecord(
            form.formView.typeId,
            form.recordListViewData.maxItemToShow,
            "*",
            appIdentification.clientId,
            appIdentification.appId,
            query
        ))
        // Stays 0 when the search fails.
        var recordCount = 0L

        val searchRecordResult: Result<ArrayList<PagingItem>> = when(searchResult){
            is SuccessResult -> {
                val records = searchResult.data
                recordCount = records.count
                // Removes by recordListViewData.id, while failures above store the form under
                // formView.id.
                pendingRequests.remove(form.recordListViewData.id)
                // A null item list becomes an empty list, so a success always carries a list.
                SuccessResult(records.items?: ArrayList())
            }
            is ErrorResult -> searchResult
        }
      // The copy is built on the default dispatcher. The LiveData is set after control returns to
      // the caller's dispatcher.
      val update = withContext(AppDispatchers.defaultDispatcher){form.copy(
          formView = form.formView.copy(filterQuery =  query),
          recordListViewData =   form.recordListViewData.copy(
              itemCount = recordCount,
              isLoading = false,
              recordList = searchRecordResult
          )

          )}
            formLiveData.value = SingleEvent(update)

    }

    /**
     * Reads param, so it is valid only after loadOverviewData.
     */
    fun getAppId() = param.appIdentification

    /** The device location the chart and list filters read. */
    fun getCurrentLocation(): LocationLiveData = locationLiveData
}
