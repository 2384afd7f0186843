package api

import com.caltedor.android.model.ActivityLogs
import com.caltedor.android.model.ApiResponse
import com.caltedor.android.model.BaseApiResponse
import com.caltedor.android.model.Client
import com.caltedor.android.model.CloudFile
import com.caltedor.android.model.CloudFiles
import com.caltedor.android.model.CreateClientRequest
import com.caltedor.android.model.LinkedItem
import com.caltedor.android.model.NConfiguration
import com.caltedor.android.model.ParamDeleteRecord
import com.caltedor.android.model.ParamDeleteSchedule
import com.caltedor.android.model.ParamGetScheduleEvents
import com.caltedor.android.model.ParamGetSchedules
import com.caltedor.android.model.ParamRecordID
import com.caltedor.android.model.ParamUpdateStatus
import com.caltedor.android.model.ParamsUpdateBiometric
import com.caltedor.android.model.ParamsUpdatePicture
import com.caltedor.android.model.Record
import com.caltedor.android.model.RecordDetail
import com.caltedor.android.model.RecordList
import com.caltedor.android.model.Records
import com.caltedor.android.model.RequestCountParameter
import com.caltedor.android.model.RequestIconParameter
import com.caltedor.android.model.RequestMessage
import com.caltedor.android.model.RequestParameter
import com.caltedor.android.model.Schedule
import com.caltedor.android.model.ScheduleEvent
import com.caltedor.android.model.Subscription
import com.caltedor.android.model.UISchema
import com.caltedor.android.model.User
import com.caltedor.android.model.UserPreferences
import com.caltedor.android.model.UserRecordViewModel
import com.caltedor.android.model.UserViewModel
import com.caltedor.android.model.marketplace.ParamInstallTemplate
import com.caltedor.android.model.storage.VimeoSettings
import com.caltedor.android.custom.paging.PagingItem

import okhttp3.MultipartBody

import java.util.ArrayList
import java.util.HashMap

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.Url

interface CalteDorApi {

    /**
     * Function          : sendStringRequest
     * Parameter         : url
     * Description       : Function used submit any string request to the server
     * Return Value      : String value with api response
     *
     */
    @POST
    suspend fun sendStringRequest(@Url url: String,
                                  @Body request: RequestMessage<String>): ApiResponse<String>


    /**
     * Function          : fetchUserViewModel
     * Parameter         : url
     * Description       : Function used to fetch user view model
     * Return Value      : user view model
     *
     */
    @POST
    suspend fun fetchUserViewModel(@Url url: String,
                                   @Body request: RequestMessage<String>): ApiResponse<UserViewModel>


    /**
     * Function          : getUserPreferences
     * Parameter         : url
     * Description       : Function used to fetch user preferences
     * Return Value      : list of user preferences
     *
     */
    @GET
    suspend fun getUserPreferences(@Url url: String): ApiResponse<ArrayList<UserPreferences>>


    /**
     * Function          : updateBiometric
     * Parameter         : url
     * Description       : Function used to update biometric information in user account
     * Return Value      : success or not
     *
     */
    @POST
    suspend fun updateBiometric(@Url url: String,
                                @Body request: RequestMessage<ParamsUpdateBiometric>): BaseApiResponse


    /**
     * Function          : updateScheduleEvent
     * Parameter         : url
     * Description       : Function used update time line information
     * Return Value      : success or not
     *
     */
    @PUT
    suspend fun updateScheduleEvent(@Url url: String,
                                    @Body request: RequestMessage<ScheduleEvent>): ApiResponse<Any>


    /**
     * Function          : getVimeoSettings
     * Parameter         : url
     * Description       : Function used get cloud storage credentials
     * Return Value      : vimeo login credential
     *
     */
    @GET
    suspend fun getVimeoSettings(@Url url: String): ApiResponse<VimeoSettings>


    /**
     * Function          : updateClient
     * Parameter         : url
     * Description       : Function used update client details
     * Return Value      : success or not
     *
     */
    @PUT
    suspend fun updateClient(@Url url: String,
                             @Body request: RequestMessage<Client>): ApiResponse<Boolean>


    /**
     * Function          : getNConfiguration
     * Parameter         : url
     * Description       : Function used get client details
     * Return Value      : configuration detail
     *
     */
    @POST
    suspend fun getNConfiguration(@Url url: String,
                                  @Body request: RequestMessage<User>): ApiResponse<NConfiguration>


    /**
     * Function          : getRequestCounts
     * Parameter         : url
     * Description       : Function used to fetch request count from server
     * Return Value      : HashMap giving details about each request
     *
     */
    @POST
    suspend fun getRequestCounts(@Url url: String,
                                 @Body request: RequestMessage<RequestCountParameter>): ApiResponse<HashMap<String, Any>>


    /**
     * Function          : searchCloudFiles
     * Parameter         : url
     * Description       : Function used to search files stored in cloud
     * Return Value      : file information corresponding to search
     *
     */
    @GET
    suspend fun searchCloudFiles(@Url url: String,
                                 @Query("app_id")appId: String,
                                 @Query("start")start: Int,
                                 @Query("rows")rows: Int,
                                 @Query("cloud_apper_file_type")calteDorFileType: Int,
                                 @Query("record_id")recordId: String?,
                                 @Query("file_type")fileType: Int,
                                 @Query("category_id")categoryId: String?,
                                 @Query("search_string")searchString: String?): ApiResponse<CloudFiles>


    /**
     * Function          : uploadCloudFile
     * Parameter         : url
     * Description       : Function used to upload files stored in cloud
     * Return Value      : uploaded file
     *
     */
    @Multipart
    @POST
    suspend fun uploadCloudFile(@Url url: String,
                               @Part filePart: MultipartBody.Part,
                               @Part dataPart: MultipartBody.Part): ApiResponse<CloudFile>


    /**
     * Function          : createScheduleEvent
     * Parameter         : url
     * Description       : Function used to create time line information
     * Return Value      : success or not
     *
     */
    @POST
    suspend fun createScheduleEvent(@Url url: String,
                                    @Body request: RequestMessage<ScheduleEvent>): ApiResponse<Any>


    /**
     * Function          : searchRecords
     * Parameter         : url
     * Description       : Function used to search records based on specified parameters
     * Return Value      : list of records in context of search item
     *
     */
    @POST
    suspend fun searchRecords(@Url url: String,
                              @Body request: RequestMessage<RequestParameter>): ApiResponse<Records>


    /**
     * Function          : searchIconRecords
     * Parameter         : url
     * Description       : Function used to search records
     * Return Value      : records
     */
    @POST
    suspend fun searchIconRecords(@Url url: String,
                                  @Body request: RequestIconParameter): ApiResponse<Records>


    /**
     * Function          : deleteSchedule
     * Parameter         : url
     * Description       : Function used to delete time line data
     * Return Value      : success or not
     *
     */
    @HTTP(method = "DELETE", hasBody = true)
    suspend fun deleteSchedule(@Url url: String,
                               @Body request: RequestMessage<ParamDeleteSchedule>): ApiResponse<Any>


    /**
     * Function          : submitRecordList
     * Parameter         : url
     * Description       : Function used to submit a list of records
     * Return Value      : success or not
     *
     */
    @POST
    suspend fun submitRecordList(@Url url: String,
                                 @Body request: RequestMessage<RecordList>): ApiResponse<Any?>


    /**
     * Function          : getLinkedItems
     * Parameter         : url
     * Description       : Function used get list of linked items
     * Return Value      : linked item
     *
     */
    @POST
    suspend fun getLinkedItems(@Url url: String,
                               @Body request: RequestMessage<String>): ApiResponse<ArrayList<LinkedItem>>


    /**
     * Function          : saveRecord
     * Parameter         : url
     * Description       : Function used to save records
     * Return Value      : success or not
     *
     */
    @POST
    suspend fun saveRecord(@Url url: String,
                           @Body request: RequestMessage<Record>): ApiResponse<Any?>


    /**
     * Function          : updateSchedule
     * Parameter         : url
     * Description       : Function used to update time line data
     * Return Value      : success or not
     *
     */
    @PUT
    suspend fun updateSchedule(@Url url: String,
                               @Body request: RequestMessage<Schedule>): ApiResponse<Any>

    /**
     * Function          : listRecords
     * Parameter         : url
     * Description       : Fetch all record from server
     * Return Value      : records
     */
    @GET
    suspend fun listRecords(@Url url: String): ApiResponse<Records>


    /**
     * Function          : clearRecord
     * Parameter         : url
     * Description       : Function used to clear a record
     * Return Value      : success or not
     *
     */
    @POST
    suspend fun clearRecord(@Url url: String,
                            @Body request: RequestMessage<ParamRecordID>): BaseApiResponse


    /**
     * Function          : getUserProfile
     * Parameter         : url
     * Description       : Function used to fetch user view model
     * Return Value      : user view model
     *
     */
    @GET
    suspend fun getUserProfile(@Url url: String,
                               @Header("Content-Type") contentType: String): ApiResponse<UserViewModel?>

    /**
     * A plain DELETE with no body; the item to remove is named only by the URL the caller builds.
     */
    @DELETE
    suspend fun deleteItem(@Url url: String): ApiResponse<Any>

    /**
     * Function          : updatePicture
     * Parameter         : url
     * Description       : Function used to update image file
     * Return Value      : updated picture parameters
     *
     */
    @POST
    suspend fun updatePicture(@Url url: String,
                              @Body request: RequestMessage<ParamsUpdatePicture>): ApiResponse<ParamsUpdatePicture>


    /**
     * Function          : getUiSchemas
     * Parameter         : url
     * Description       : Function used to fetch UI information
     * Return Value      : user interface meta data
     *
     */
    @POST
    suspend fun getUiSchemas(@Url url: String,
                             @Body request: RequestMessage<Any>): ApiResponse<ArrayList<UISchema>>


    /**
     * Function          : getScheduleEvents
     * Parameter         : url
     * Description       : Function used to fetch Schedule Events
     * Return Value      : list of ScheduleEvents
     *
     */
    @POST
    suspend fun getScheduleEvents(@Url url: String,
                                  @Body request: RequestMessage<ParamGetScheduleEvents>): ApiResponse<ArrayList<ScheduleEvent>>


    /**
     * Function          : fetchRecords
     * Parameter         : url
     * Description       : Function used to fetch records
     * Return Value      : list of records
     *
     */
    @GET
    suspend fun fetchRecords(@Url url: String): ApiResponse<Records>


    /**
     * Function          : updateUserRecord
     * Parameter         : url
     * Description       : Function used to update user record
     * Return Value      : success or not
     *
     */
    @POST
    suspend fun updateUserRecord(@Url url: String,
                                 @Body request: RequestMessage<UserRecordViewModel>): BaseApiResponse


    /**
     * Function          : createClient
     * Parameter         : url
     * Description       : Function used to create client specific data
     * Return Value      : long value
     *
     */
    @POST
    suspend fun createClient(@Url url: String,
                             @Body request: RequestMessage<CreateClientRequest>): ApiResponse<Long>


    /**
     * Function          : updateStatus
     * Parameter         : url
     * Description       : Function used to update status of record
     * Return Value      : returns success or not
     *
     */
    @POST
    suspend fun updateStatus(@Url url: String,
                             @Body request: RequestMessage<ParamUpdateStatus>): BaseApiResponse


    /**
     * Function          : getRecordDetail
     * Parameter         : url
     * Description       : Function used to fetch record details of specified record
     * Return Value      : returns record detail
     *
     */
    @GET
    suspend fun getRecordDetail(@Url url: String): ApiResponse<RecordDetail?>


    /**
     * Function          : getPagingInfo
     * Parameter         : url
     * Description       : Function used to fetch paging information
     * Return Value      : returns paging information
     *
     */
    @GET
    suspend fun getPagingInfo(@Url url: String): ApiResponse<PagingItem>


    /**
     * Function          : hideRecord
     * Parameter         : url
     * Description       : Function used to hide a record
     * Return Value      : success or not
     *
     */
    @POST
    suspend fun hideRecord(@Url url: String,
                           @Body request: RequestMessage<ParamRecordID>): BaseApiResponse


    /**
     * Function          : getSchedules
     * Parameter         : url
     * Description       : Function used to get schedule information
     * Return Value      : list of Schedule
     *
     */
    @POST
    suspend fun getSchedules(@Url url: String,
                             @Body request: RequestMessage<ParamGetSchedules>): ApiResponse<ArrayList<Schedule>>


    /**
     * Function          : deleteRecord
     * Parameter         : url
     * Description       : Function used to delete record
     * Return Value      : success or not
     *
     */
    @POST
    suspend fun deleteRecord(@Url url: String,
                             @Body request: RequestMessage<ParamDeleteRecord>): BaseApiResponse


    /**
     * Function          : checkAvailability
     * Parameter         : url
     * Description       : Function used to check availability of a particular item
     * Return Value      : returns boolean value if responds
     *
     */
    @POST
    suspend fun checkAvailability(@Url url: String,
                                  @Body request: RequestMessage<String>): ApiResponse<Boolean>


    /**
     * Function          : getSubscription
     * Parameter         : url
     * Description       : Function used to get subscription information
     * Return Value      : subscription model
     *
     */
    @GET
    suspend fun getSubscription(@Url url: String): ApiResponse<Subscription>


    /**
     * Function          : getPagingItems
     * Parameter         : url
     * Description       : Function used to get paging items
     * Return Value      : paging model
     *
     */
    @GET
    suspend fun getPagingItems(@Url url: String): ApiResponse<ArrayList<PagingItem>>


    /**
     * Function          : getActivityLogs
     * Parameter         : url
     * Description       : Function used fetch activity logs
     * Return Value      : activity log
     *
     */
    @GET
    suspend fun getActivityLogs(@Url url: String): ApiResponse<ActivityLogs>


    /**
     * Function          : fetchScheduleEvents
     * Parameter         : url
     * Description       : Function used to get schedule events
     * Return Value      : list of Schedule Events
     *
     */
    @POST
    suspend fun fetchScheduleEvents(@Url url: String,
                                    @Body request: RequestMessage<ParamGetScheduleEvents>): ApiResponse<ArrayList<ScheduleEvent>>


    /**
     * Function          : updateUserPreferences
     * Parameter         : url
     * Description       : Function used to update user preferences
     * Return Value      : object which may be unused
     *
     */
    @POST
    suspend fun updateUserPreferences(@Url url: String,
                                      @Body request: RequestMessage<ArrayList<UserPreferences>>): ApiResponse<Any>


    /**
     * Function          : installTemplate
     * Parameter         : url
     * Description       : Function used to install templates
     * Return Value      : response message
     *
     */
    @POST
    suspend fun installTemplate(@Url url: String,
                                @Body request: RequestMessage<ParamInstallTemplate>): ApiResponse<String>

    /**
     * Function          : fetchSchedules
     * Parameter         : url
     * Description       : Function used to fetch schedules
     * Return Value      : list of Schedule
     *
     */
    @POST
    suspend fun fetchSchedules(@Url url: String,
                               @Body request: RequestMessage<ParamGetSchedules>): ApiResponse<ArrayList<Schedule>>


    /**
     * Function          : createSchedule
     * Description       : Create new time line information
     * Return Value      : success or not
     *
     */
    @POST
    suspend fun createSchedule(@Url url: String,
                               @Body request: RequestMessage<Schedule>): ApiResponse<Any>
}
