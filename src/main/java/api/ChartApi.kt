package api

import com.caltedor.android.model.ApiResponse
import com.caltedor.android.model.RequestMessage
import com.caltedor.android.model.dashboard.ChartData
import com.caltedor.android.model.dashboard.ChartDataRequest
import com.caltedor.android.model.dashboard.ChartSettingsServer


import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * Chart data is fetched with a POST carrying a ChartDataRequest, while settings come from a
 * bodiless GET; both endpoints are given in full by the caller. The lists use java.util.List,
 * imported in place of the Kotlin list type.
 */
interface ChartApi {
    /**
     * Function          : getChartData
     * Description       : This function is used to fetch data corresponding to charts.
     * Return Value      : List<ChartData> - Holds details and unique Ids of charts.
     *
     */
    @POST
    suspend fun getChartData(@Url url: String,
                             @Body request: RequestMessage<ChartDataRequest>): ApiResponse<List<ChartData>>

    /**
     * Function          : getChartSettings
     * Description       : This function is used to fetch settings corresponding to charts.
     * Return Value      : List<ChartSettingsServer> - Holds details and data corresponding to charts.
     *
     */
    @GET
    suspend fun getChartSettings(@Url url: String): ApiResponse<List<ChartSettingsServer>>
}
