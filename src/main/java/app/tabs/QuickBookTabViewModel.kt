/*
 * Holds the state of a tab with charts, an add menu and a search menu for one app, exposed as
 * LiveData for the UI. setAppInfo must run before any chart request, since appIdentification and
 * userId are lateinit and every request reads them. refreshData launches one retrieveChartData per
 * chart in chartData. Each request may build filter variables through QueryCreator, calls the
 * chart use case and then assigns chartData a new list in which only the matching chart changes.
 * The load coroutines in this package write addMenuList, searchMenuList and chartData directly.
 */
package app.tabs

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.dashboard2.ChartDataUseCase
import app.database.UserAppDao
import app.event.ErrorResult
import app.event.SingleEvent
import app.event.SuccessResult
import app.main.SearchMenuGridListViewData
import app.main.LoadCachedAppList
import app.main.MenuTreeLoader
import app.session.AppDataCache
import app.workflow.QueryCreator
import app.workflow.QueryValues
import com.caltedor.android.model.DynamicMenuItem
import com.caltedor.android.model.Location
import com.caltedor.android.model.LocationLiveData
import com.caltedor.android.model.LocationNotFoundException
import com.caltedor.android.model.dashboard.BaseChartData
import com.caltedor.android.model.dashboard.ChartDataRequest
import com.caltedor.android.model.dashboard.ChartViewData
import kotlinx.coroutines.launch

class QuickBookTabViewModel(
    val getAddMenuList: LoadCachedAppList,
    val getSearchMenuData: MenuTreeLoader,
    val getChartData: ChartDataUseCase,
    val appDao: UserAppDao,
    val locationLiveData: LocationLiveData
) : BaseViewModel() {

    /**
     * Stays 0 until setAppInfo copies the client id into it.
     */
    var ownerId: Long = 0
    lateinit var appId: String
    lateinit var userId: String
    lateinit var appIdentification: AppDataCache.AppIdentification
    /**
     * Passed as currentLocation when filter values are built; null until assigned.
     */
    var location: Location? = null
    var selectedIndex: Int = -1

    val isSearching = MutableLiveData<Boolean>()
    val searchMenuList = MutableLiveData<SearchMenuGridListViewData?>()
    val addMenuList = MutableLiveData<ArrayList<DynamicMenuItem>>()

    val chartResults = MutableLiveData<SingleEvent<Boolean>>()
    val chartData = MutableLiveData<ArrayList<ChartViewData>?>()
    val chartLoading = MutableLiveData<SingleEvent<Boolean>>()
    val chartCount = MutableLiveData<Int>()
    /**
     * Set to true when building filter values throws LocationNotFoundException.
     */
    val locationError = MutableLiveData<Boolean>()


    /**
     * sessionId is stored as userId, which becomes currentUserID in filter values and userID in
     * chart requests; appIdentification pairs clientId and appId for cache lookups and supplies
     * the request's client id.
     */
    fun setAppInfo(clientId: Long, appId: String, sessionId: String) {
        this.ownerId = clientId
        this.appId = appId
        this.userId = sessionId
        this.appIdentification = AppDataCache.AppIdentification(clientId, appId)
    }

    fun refreshData(withLocationRefresh: Boolean) {
        scope.launch {

            val currentData = chartData.value
            // With chartData null no request is made, but chartLoading is still set below.
            if (currentData != null) {
                // The loading copy is not stored; each chart is requested with its stored item
                currentData.map {
                    it.copy(
                        loading = true,
                        requireLocationRefresh = withLocationRefresh
                    )
                    retrieveChartData(it)
                }.toCollection(ArrayList())
            }
            // chartLoading gets SingleEvent(false) as soon as the requests are launched, not when
            // they finish, because retrieveChartData only starts its own coroutine and returns.
            chartLoading.value = SingleEvent(false)
        }
    }

    /**
     * Runs in its own coroutine, so several charts can be in flight at once; each result is merged
     * into whatever chartData holds when it arrives, not into the list seen at launch.
     */
    fun retrieveChartData(chartViewData: ChartViewData) {
        scope.launch {

            // Filter variables are built only for a chart with a filter configuration; otherwise
            // the request carries none.
            val criteriaValues = if (chartViewData.chartSettings.filterConfiguration != null) {
                val uiFields = AppDataCache.getMergedUiFields(
                    appIdentification = appIdentification,
                    typeID = chartViewData.chartSettings.sourceId ?: ""
                )
                // A LocationNotFoundException also raises locationError, and any exception leaves
                // the request without variables instead of stopping it.
                try {
                    QueryCreator(
                        uiFields
                    ).buildValueMap(
                        filterConfig = chartViewData.chartSettings.filterConfiguration,
                        queryValues = QueryValues(
                            currentUserID = userId,
                            appUserMapList = appDao.getAppUserMaps(),
                            "*",
                            currentLocation = location
                        )
                    )
                } catch (_: LocationNotFoundException) {
                    locationError.value = true
                    null
                } catch (_: Exception) {
                    null
                }
            } else {
                null
            }

            // An empty value map is sent as null, so a filter that yields no values is treated the
            // same as no filter.
            val param = ChartDataRequest(
                settings = chartViewData.chartSettings,
                clientID = appIdentification.clientId,
                userID = userId,
                variables = if (criteriaValues.isNullOrEmpty()) null else criteriaValues
            )
            param.chartType = chartViewData.chartSettings.chartType

            // Any result other than SuccessResult or ErrorResult leaves chartData unchanged.
            when (val result = getChartData.execute(param)) {
                is SuccessResult -> {
                    val dataList = chartData.value
                    // If chartData is null or empty when the result arrives, the result is
                    // dropped.
                    if (!dataList.isNullOrEmpty()) {
                        // A new list is assigned so observers are notified; entries are never
                        // changed in place.
                        chartData.value = dataList.map {
                            // On success the entry is matched by the id in the returned data: a
                            // response carrying id 7 updates only the entry with id 7, storing the
                            // result and clearing both loading flags.
                            if (it.id == result.data.id) {
                                it.copy(
                                    initialLoading = false,
                                    chartResult = SuccessResult(result.data),
                                    loading = false
                                )
                            } else {
                                // Unmatched entries are copied unchanged, so the new list holds
                                // new objects throughout.
                                it.copy()
                            }
                        }.toCollection(ArrayList())
                    }
                }

                is ErrorResult -> {
                    val dataList = chartData.value
                    if (!dataList.isNullOrEmpty()) {
                        chartData.value = dataList.map {
                            if (it.id == chartViewData.id) {
                                // An error does not replace an earlier successful result: that
                                // entry only has its loading flags cleared, so the last good data
                                // stays in chartResult.
                                if (it.chartResult is SuccessResult<BaseChartData>) {
                                    it.copy(initialLoading = false, loading = false)
                                } else {
                                    it.copy(
                                        initialLoading = false,
                                        chartResult = ErrorResult(result.exception),
                                        loading = false
                                    )
                                }
                            } else {
                                it.copy()
                            }
                        }.toCollection(ArrayList())
                    }
                }

                else -> {}
            }
        }
    }
}
