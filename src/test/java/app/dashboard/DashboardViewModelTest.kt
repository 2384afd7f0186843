/*
 * Checks that a DashboardViewModel made by the component's view model factory fetches chart data
 * from a mock server and turns a series point into a pie slice.
 */
package app.dashboard

import app.di.ActivityInjectorComponent
import app.event.SuccessResult
import app.session.AppDataCache
import com.caltedor.android.componentAt
import com.caltedor.android.model.dashboard.ChartSettings
import com.caltedor.android.model.dashboard.ChartViewData
import com.caltedor.android.model.dashboard.PieChartData
import com.caltedor.android.waitUntil
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 25: the dashboard view model, from the component's factory, turns the chart API's data into pie slices. */
@RunWith(RobolectricTestRunner::class)
class DashboardViewModelTest {

    @Test
    fun chartDataBecomesPieSlices() {
        MockWebServer().use { server ->
            server.enqueue(MockResponse().setBody("""{"Success":true,"Result":[{"ChartName":"Sales","ChartType":3,""" +
                """"ListOfSeriesData":[{"SeriesName":"s","SeriesPoints":{"North":4}}]}]}"""))
            // The component is built against the mock server's root URL, so the chart request
            // lands on this server.
            val url = server.url("/").toString()
            val component = componentAt(url)
            val vm = ActivityInjectorComponent.viewModelFactory(component).create(DashboardViewModel::class.java)
            vm.userId = "u1"
            vm.appIdentification = AppDataCache.AppIdentification(7L, "app9")
            // The chart type 3 matches the ChartType in the mocked response, and c1 is the id that
            // the request body must carry.
            val chart = ChartViewData("c1", 3, true, ChartSettings("c1", "app9", "Sales", 0, 3, true, null, true, null, null, null), null)
            vm.chartData.value = arrayListOf(chart)

            vm.retrieveChartData(chart)
            // retrieveChartData completes asynchronously, so the test polls until the chart's
            // result is set.
            waitUntil { vm.chartData.value!![0].chartResult != null }

            val pie = (vm.chartData.value!![0].chartResult as SuccessResult).data as PieChartData
            val slice = pie.data.dataSet.getEntryForIndex(0)
            // The point named North with value 4 becomes the first slice's label and value.
            assertEquals("North" to 4f, slice.label to slice.value)
            val request = server.takeRequest()
            // The request must hit the chart-data path and name the chart id in its body.
            assertTrue(request.path!!.endsWith("Charts/get-chart-data") && request.body.readUtf8().contains("\"c1\""))
        }
    }
}
