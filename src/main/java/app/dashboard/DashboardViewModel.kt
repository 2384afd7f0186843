/*
 * Keeps a list of chart entries in LiveData and fetches data for each chart through the use case,
 * merging every answer back into that list by chart id. All work runs in coroutines on the main
 * dispatcher, so the LiveData values are set directly. appIdentification and userId are lateinit
 * and must be assigned before retrieveChartData runs. Each fetch first builds filter values when
 * the chart has a filter configuration, then sends a request, then replaces the whole list with
 * copies where the matching entry has its loading and refresh flags cleared.
 */
package app.dashboard

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.dashboard2.ChartDataUseCase
import app.database.UserAppDao
import app.event.ErrorResult
import app.event.SingleEvent
import app.event.SuccessResult
import app.session.AppDataCache
import app.workflow.QueryCreator
import app.workflow.QueryValues
import com.caltedor.android.model.Location
import com.caltedor.android.model.LocationLiveData
import com.caltedor.android.model.LocationNotFoundException
import com.caltedor.android.model.dashboard.BaseChartData
import com.caltedor.android.model.dashboard.ChartDataRequest
import com.caltedor.android.model.dashboard.ChartViewData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class DashboardViewModel(
    getChartData: ChartDataUseCase, private val appDao: UserAppDao,
    val locationLiveData: LocationLiveData
) :
        ViewModel() {

    private val chartRepository = getChartData

    /**
     * Parent of every coroutine started from scope, so cancelling this job cancels all fetches
     * that are still running.
     */
    val job = Job()
    /**
     * The main dispatcher is what allows the plain .value assignments below, since setting a
     * LiveData value must happen on the main thread.
     */
    val scope = CoroutineScope(Dispatchers.Main + job)

    val chartData = MutableLiveData<ArrayList<ChartViewData>>()
    val loading = MutableLiveData<SingleEvent<Boolean>>()
    val error = MutableLiveData<Boolean>()
    /**
     * Handed to QueryValues when filter values are built; it may still be null at that point.
     */
    var location: Location? = null

    /**
     * Read inside retrieveChartData; using it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var appIdentification: AppDataCache.AppIdentification

    lateinit var userId: String


    fun refreshData(type: DashboardFragment.LayoutType) {

        // retrieveChartData only launches its own coroutine and returns, so the loading-false
        // event is posted once every fetch has been started, not after they finish.
        scope.launch {
            val value = chartData.value
            value?.map {
                it.copy(
                    refresh = true,
                    isHalfWidth = (type is DashboardFragment.LayoutType.GridLayout2)
                )
                // Each entry in the current list gets its own fetch.
                retrieveChartData(it)
                it
            }?.toCollection(ArrayList())
            loading.value = SingleEvent(false)
        }
    }

    fun retrieveChartData(
        chartViewData: ChartViewData
    ) {
        scope.launch {

            var filterMap: HashMap<String, String>? = null

            // Filter values are built only when a filter configuration exists; otherwise filterMap
            // stays null.
            if (chartViewData.chartSettings.filterConfiguration != null) {
                val uiFields =
                    AppDataCache.getMergedUiFields(appIdentification, chartViewData.chartSettings.sourceId ?: "")
                //Get filter values
                try {
                    val queryCreator = QueryCreator(uiFields)
                    filterMap =
                        queryCreator.buildValueMap(
                            chartViewData.chartSettings.filterConfiguration, QueryValues(
                                userId,
                                appDao.getAppUserMaps(),"*",
                                location
                            )
                        )
                } catch (e: LocationNotFoundException) {
                    // On this error, and on any other exception, filterMap stays null and the
                    // request below still goes out without filters.
                    error.value = true
                } catch (ex: Exception) {
                }
            }

            // An empty filter map is sent as null, so "no filters" always reaches the request the
            // same way.
            val chartDataRequest = ChartDataRequest(
                chartViewData.chartSettings,
                appIdentification.clientId,
                userId,
                if (!filterMap.isNullOrEmpty()) filterMap else null
            ).also {
                it.chartType = chartViewData.chartSettings.chartType
            }


            when (val result = chartRepository.execute(chartDataRequest)) {
                is SuccessResult -> {
                    // When the list is null or empty, the result is not stored anywhere.
                    if (!chartData.value.isNullOrEmpty()) {
                        chartData.value =
                            chartData.value?.map {
                                // The match uses the id inside the returned data, not the id of
                                // the chartViewData that started this fetch.
                                if (it.id == (result.data as BaseChartData).id) {
                                    it.copy(
                                        loading = false,
                                        chartResult = SuccessResult((result as SuccessResult<BaseChartData>).data),
                                        refresh = false
                                    )
                                } else {
                                    // Every other entry is copied too, so observers receive a new
                                    // list of new objects.
                                    it.copy()
                                }
                            }?.toCollection(ArrayList())
                    }
                }
                is ErrorResult -> {
                    if (!chartData.value.isNullOrEmpty()) {
                        chartData.value =
                            chartData.value?.map {
                                if (it.id == chartViewData.id) {
                                    // A chart that already shows a successful result keeps it when
                                    // a later fetch fails; only its loading and refresh flags are
                                    // cleared. The error is stored only when no earlier success
                                    // exists.
                                    if (it.chartResult != null && it.chartResult is SuccessResult) {
                                        it.copy(loading = false, refresh = false)
                                    } else {
                                        it.copy(
                                            loading = false,
                                            chartResult = ErrorResult(result.exception),
                                            refresh = false
                                        )
                                    }
                                } else {
                                    it.copy()
                                }
                            }?.toCollection(ArrayList())
                    }
                }
            }
        }
    }
}
