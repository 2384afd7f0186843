/*
 * Declares the network calls the repositories make, one suspend function per endpoint. Each call
 * gets its full address through @Url, and an absolute @Url replaces the Retrofit instance's base
 * URL, so the caller picks host and path for every request. Request data goes as the request body,
 * mostly wrapped in RequestMessage, and each reply is decoded into ApiResponse around the
 * endpoint's model. Because these suspend functions return the body type, a non-2xx reply throws
 * HttpException rather than returning a value.
 */
package api

import com.caltedor.android.custom.paging.PagingItem
import com.caltedor.android.model.ActivityLogs
import com.caltedor.android.model.ApiResponse
import com.caltedor.android.model.Client
import com.caltedor.android.model.CreateClientRequest
import com.caltedor.android.model.LinkedItem
import com.caltedor.android.model.NConfiguration
import com.caltedor.android.model.Records
import com.caltedor.android.model.RequestCountParameter
import com.caltedor.android.model.RequestIconParameter
import com.caltedor.android.model.RequestMessage
import com.caltedor.android.model.RequestParameter
import com.caltedor.android.model.User
import com.caltedor.android.model.UserViewModel
import com.caltedor.android.model.storage.VimeoSettings
import com.caltedor.android.model.ParamDeleteSchedule
import com.caltedor.android.model.Subscription
import com.caltedor.android.model.UserPreferences
import com.caltedor.android.model.UISchema
import com.caltedor.android.model.ParamGetScheduleEvents
import com.caltedor.android.model.ScheduleEvent
import com.caltedor.android.model.ParamGetSchedules
import com.caltedor.android.model.Schedule
import retrofit2.http.HTTP
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Url

/**
 * Retrofit service of the client, search, layout-map, schedule and user-settings endpoints used
 * by the repositories.
 * Every call takes the full URL built by the UrlProvider.
 */
interface CalteDorService {

    /**
     * The body is the bare string wrapped in RequestMessage; the same wrapper carries the payload
     * of most POST and PUT calls below.
     */
    @POST
    suspend fun fetchUserViewModel(@Url url: String,
                                   @Body request: RequestMessage<String>): ApiResponse<UserViewModel>

    /**
     * The create call returns a Long inside ApiResponse, not a Client object.
     */
    @POST
    suspend fun createClient(@Url url: String,
                             @Body request: RequestMessage<CreateClientRequest>): ApiResponse<Long>

    @PUT
    suspend fun updateClient(@Url url: String,
                             @Body request: RequestMessage<Client>): ApiResponse<Boolean>

    @POST
    suspend fun getNConfiguration(@Url url: String,
                                  @Body request: RequestMessage<User>): ApiResponse<NConfiguration>

    /**
     * GET calls carry no body, so any parameters they need must already be in the URL passed in.
     */
    @GET
    suspend fun getVimeoSettings(@Url url: String): ApiResponse<VimeoSettings>

    @POST
    suspend fun getLinkedItems(@Url url: String,
                               @Body request: RequestMessage<String>): ApiResponse<ArrayList<LinkedItem>>

    @GET
    suspend fun getAuditLogs(@Url url: String): ApiResponse<ActivityLogs>

    /**
     * The counts come back as an untyped map from string keys to Any, so callers must cast each
     * value themselves.
     */
    @POST
    suspend fun getSearchCounts(@Url url: String,
                                @Body request: RequestMessage<RequestCountParameter>): ApiResponse<HashMap<String, Any>>

    /**
     * Unlike its neighbours, this body is sent as RequestIconParameter itself, with no
     * RequestMessage wrapper.
     */
    @POST
    suspend fun getSearchIcons(@Url url: String,
                               @Body request: RequestIconParameter): ApiResponse<Records>

    @GET
    suspend fun getLayoutMapListHierarchy(@Url url: String): ApiResponse<ArrayList<PagingItem>>

    @GET
    suspend fun getLayoutMapHierarchy(@Url url: String): ApiResponse<Records>

    @GET
    suspend fun getLayoutMapRecords(@Url url: String): ApiResponse<Records>

    @GET
    suspend fun getParentHierarchy(@Url url: String): ApiResponse<PagingItem>

    @POST
    suspend fun searchRecords(@Url url: String,
                              @Body request: RequestMessage<RequestParameter>): ApiResponse<Records>

    @HTTP(method = "DELETE", hasBody = true)
    suspend fun deleteSchedule(@Url url: String,
                               @Body request: RequestMessage<ParamDeleteSchedule>): ApiResponse<Any>

    @GET
    suspend fun getSubscription(@Url url: String): ApiResponse<Subscription>

    @GET
    suspend fun getUserPreferences(@Url url: String): ApiResponse<ArrayList<UserPreferences>>

    @POST
    suspend fun getUiSchemas(@Url url: String,
                             @Body request: RequestMessage<Any>): ApiResponse<ArrayList<UISchema>>

    /**
     * Takes the same request type and returns the same result type as getScheduleEvents further
     * down.
     */
    @POST
    suspend fun fetchScheduleEvents(@Url url: String,
                                    @Body request: RequestMessage<ParamGetScheduleEvents>): ApiResponse<ArrayList<ScheduleEvent>>

    @POST
    suspend fun getSchedules(@Url url: String,
                             @Body request: RequestMessage<ParamGetSchedules>): ApiResponse<ArrayList<Schedule>>

    @POST
    suspend fun createSchedule(@Url url: String,
                               @Body request: RequestMessage<Schedule>): ApiResponse<Any>

    /**
     * Takes the same request type and returns the same result type as getSchedules above.
     */
    @POST
    suspend fun fetchSchedules(@Url url: String,
                               @Body request: RequestMessage<ParamGetSchedules>): ApiResponse<ArrayList<Schedule>>

    @POST
    suspend fun getScheduleEvents(@Url url: String,
                                  @Body request: RequestMessage<ParamGetScheduleEvents>): ApiResponse<ArrayList<ScheduleEvent>>

    @POST
    suspend fun createScheduleEvent(@Url url: String,
                                    @Body request: RequestMessage<ScheduleEvent>): ApiResponse<Any>

    /**
     * Both PUT updates return the stored object in the response, while the create calls return
     * only Any.
     */
    @PUT
    suspend fun updateScheduleEvent(@Url url: String,
                                    @Body request: RequestMessage<ScheduleEvent>): ApiResponse<ScheduleEvent>

    @PUT
    suspend fun updateSchedule(@Url url: String,
                               @Body request: RequestMessage<Schedule>): ApiResponse<Schedule>
}
