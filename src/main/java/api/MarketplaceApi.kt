package api

import com.caltedor.android.model.ApiResponse
import com.caltedor.android.model.RequestMessage
import com.caltedor.android.model.marketplace.AppTemplate
import com.caltedor.android.model.marketplace.AppTemplates
import com.caltedor.android.model.marketplace.LatestVersionResponse
import com.caltedor.android.model.marketplace.MyTemplate
import com.caltedor.android.model.marketplace.ParamSaveReview
import com.caltedor.android.model.marketplace.Reviews

import java.util.ArrayList

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

interface MarketplaceApi {
    /**
     * Function          : getAppTemplates
     * Parameter         : url
     * Description       : This function is used to fetch application templates from the server
     * Return Value      : AppTemplates - receives detail corresponding to templates.
     *
     */
    @GET
    suspend fun getAppTemplates(@Url url: String): ApiResponse<AppTemplates>


    /**
     * Function          : getLatestVersion
     * Parameter         : url
     * Description       : This function is used to fetch latest version
     * Return Value      : LatestVersionResponse - receives detail corresponding to latest version.
     *
     */
    @GET
    suspend fun getLatestVersion(@Url url: String): ApiResponse<LatestVersionResponse>


    /**
     * Function          : getMyTemplates
     * Parameter         : url
     * Description       : This function is used to fetch template
     * Return Value      : ArrayList<MyTemplate> - receives detail corresponding to templates.
     *
     */
    @GET
    suspend fun getMyTemplates(@Url url: String): ApiResponse<ArrayList<MyTemplate>>


    /**
     * Function          : getAppTemplate
     * Parameter         : url
     * Description       : This function is used to fetch template
     * Return Value      : ApiResponse<AppTemplate> - receives detail.
     *
     */
    @GET
    suspend fun getAppTemplate(@Url url: String): ApiResponse<AppTemplate>


    /**
     * Function          : saveReview
     * Parameter         : url
     * Description       : This function is used to save reviews
     * Return Value      : ApiResponse<Boolean> - returns true if saved successfully.
     *
     */
    @POST
    suspend fun saveReview(@Url url: String,
                           @Body request: RequestMessage<ParamSaveReview>): ApiResponse<Boolean>


    /**
     * Function          : getReviews
     * Parameter         : url
     * Description       : This function is used to get reviews
     * Return Value      : ApiResponse<Reviews> - reviews response.
     *
     */
    @GET
    suspend fun getReviews(@Url url: String): ApiResponse<Reviews>
}
