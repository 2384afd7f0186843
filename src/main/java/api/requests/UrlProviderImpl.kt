/*
 * Turns a request type or base-URL type into a full URL string, using routing details that give a
 * client's API, marketplace and icon-repository URLs. Callers go through buildUrl, which uses the
 * details they pass or else the cached data from getData. resolveUrl then recurses from a request
 * type down to one of the base types and appends the request's path and any of its fields as
 * slash-separated segments. getData fills the cache lazily from the current client's region code
 * through the DAO and the repository, while setData and clear replace or drop the cache, so the
 * next lookup reloads.
 */
package api.requests

import api.requests.ApiRequest.*
import api.requests.BaseUrlType.*
import api.requests.EndpointRequest.*
import api.requests.TemplateRequest.*
import api.requests.ThumbnailRequest.*
import app.database.UserAppDao
import app.routing.repository.UserRoutingDetailsRepo
import app.workflow.Logger
import com.caltedor.android.model.NotFoundException
import com.caltedor.android.model.UserRoutingDetails
import utils.hostOf
import utils.trimUrl
import utils.trimUrlOf

/**
 * Holds one cached UrlProviderData that every call shares; the DAO supplies the current client,
 * and the repository maps that client's region code to routing details.
 */
class UrlProviderImpl(
    @JvmField val userRoutingDetailsRepo: UserRoutingDetailsRepo,
    @JvmField val appDao: UserAppDao
) : UrlProvider {
    /**
     * Cache read by getData, where null means not loaded yet or cleared. As a public JvmField it
     * can also be assigned directly, without going through setData.
     */
    @JvmField var data: UrlProviderData? = null
    /**
     * Setting a value here means getData skips its lookup; passing null makes the next getData
     * reload from the current client.
     */
    override fun setData(data: UrlProviderData?) {
        this.data = data
    }

    /**
     * Explicit details win and the cache is not touched, so a caller can build URLs from routing
     * details other than the cached ones.
     */
    override fun buildUrl(urlType: UrlType, details: UserRoutingDetails?): String {
        details?.let {
            return resolveUrl(it, urlType)
        }
        // Without details, the cached or lazily loaded data is used, and when none can be found a
        // NotFoundException is thrown instead of returning a partial URL.
        val data = getData() ?: throw NotFoundException("url data not found")
        return resolveUrl(data.userRoutingDetails, urlType)
    }

    /**
     * Every branch ends in one of the four base types, which are read straight from
     * details.routingUrls, so the cache is needed only where a branch calls buildUrl. This is a
     * when expression without else over sealed types, so it must cover every subtype, and adding a
     * request type fails to compile until a branch is added here.
     */
    fun resolveUrl(details: UserRoutingDetails, urlType: UrlType): String {
        return when (urlType) {
            ApiUrlType -> details.routingUrls.apiUrl
            MarketPlaceUrlType -> details.routingUrls.marketPlaceApiUrl
            IconRepositoryUrlType -> details.routingUrls.iconRepositoryUrl
            // IconUrlType and IconRepositoryUrlType resolve to the same routing URL; they differ
            // only in which request types ask for them.
            IconUrlType -> details.routingUrls.iconRepositoryUrl
            is ApiRequest -> when (urlType) {
                // Inside this nested when, urlType is smart-cast to ApiRequest. Object branches
                // match by equality and append only their fixed path, while is branches also read
                // fields from the matched request. Each of these URLs starts with the trimmed API
                // base followed by the path.
                UserClientsRequest -> resolveUrl(details, ApiUrlType)
                    .trimUrl() + urlType.path
                GetTotalActiveQueueCountRequest -> resolveUrl(details, ApiUrlType)
                    .trimUrl() + urlType.path
                SaveRecordRequest -> resolveUrl(details, ApiUrlType)
                    .trimUrl() + urlType.path
                SaveRecordsRequest -> resolveUrl(details, ApiUrlType)
                    .trimUrl() + urlType.path
                CreateOrUpdateRecordRequest -> resolveUrl(details, ApiUrlType)
                    .trimUrl() + urlType.path
                is RecordDetailsRequest -> resolveUrl(details, ApiUrlType)
                    .trimUrl() + urlType.path + "/" +
                        urlType.clientId + "/" +
                        urlType.appId + "/" +
                        urlType.typeId + "/" +
                        urlType.recordId
                // The record-details branch above joins four ids in the order client, app, type,
                // record, so ids 7, 3, 2 and 9 give a URL ending in path + "/7/3/2/9".
                CheckOutFromQueueRequest -> resolveUrl(details, ApiUrlType)
                    .trimUrl() + urlType.path
                InactivePivotRequest -> resolveUrl(details, ApiUrlType)
                    .trimUrl() + urlType.path
                DeleteRecordRequest -> resolveUrl(details, ApiUrlType)
                    .trimUrl() + urlType.path
                UpdateRecordStatusRequest -> resolveUrl(details, ApiUrlType)
                    .trimUrl() + urlType.path
                RemoveDefaultUserReferenceRequest -> resolveUrl(details, ApiUrlType)
                    .trimUrl() + urlType.path
                GetExistingUserInfoRequest -> resolveUrl(details, ApiUrlType)
                    .trimUrl() + urlType.path
                CreateClientRequest2 -> resolveUrl(details, ApiUrlType)
                    .trimUrl() + urlType.path
                UserDetailsRequest -> resolveUrl(details, ApiUrlType)
                    .trimUrl() + urlType.path
                SharedSchemasRequest -> resolveUrl(details, ApiUrlType)
                    .trimUrl() + urlType.path
                is GetVimeoSettingsRequest -> resolveUrl(details, ApiUrlType)
                    .trimUrl() + urlType.path + "/" +
                        urlType.appId
                SearchRecordsRequest -> resolveUrl(details, ApiUrlType)
                    .trimUrl() + urlType.path
                UpdateBiometricRequest -> resolveUrl(details, ApiUrlType)
                    .trimUrl() + urlType.path
                SearchCountsRequest -> resolveUrl(details, ApiUrlType)
                    .trimUrl() + urlType.path
                LinkedItemsMetadataRequest -> resolveUrl(details, ApiUrlType)
                    .trimUrl() + urlType.path
                is AuditLogsRequest -> resolveUrl(details, ApiUrlType)
                    .trimUrl() + urlType.path + "/" +
                        urlType.clientId + "/" +
                        urlType.appId + "/" +
                        urlType.recordId + "/" +
                        urlType.page + "/" +
                        urlType.pageSize
                is GetLayoutmapRecordsRequest -> resolveUrl(details, ApiUrlType)
                    .trimUrl() + urlType.path + "/" +
                        urlType.clientId + "/" +
                        urlType.appId + "/" +
                        urlType.page + "/" +
                        urlType.pageSize
                is GetLayoutmapHierarchyRequest -> resolveUrl(details, ApiUrlType)
                    .trimUrl() + urlType.path + "/" +
                        urlType.clientId + "/" +
                        urlType.appId

                is GetParentHierarchyRequest -> resolveUrl(details, ApiUrlType)
                    .trimUrl() + urlType.path + "/" +
                        urlType.clientId + "/" +
                        urlType.appId + "/" +
                        urlType.recordId

                // The paged branches above put page and pageSize last: an audit-log request for
                // record 9, page 1 and size 20 ends in "/9/1/20", and the layout-map records
                // variant has no record segment before them.
                FilesRequest -> resolveUrl(details, ApiUrlType)
                    .trimUrl() + urlType.path
                UploadFileRequest -> resolveUrl(details, ApiUrlType)
                    .trimUrl() + urlType.path
                DeleteFileRequest -> resolveUrl(details, ApiUrlType)
                    .trimUrl() + urlType.path
                UpdateDisplayPictureRequest -> resolveUrl(details, ApiUrlType)
                    .trimUrl() + urlType.path
                is ChartsRequest -> resolveUrl(details, ApiUrlType)
                    .trimUrl() + urlType.path + "/" +
                        urlType.chartType + "?include-inactive="+
                        urlType.enabled
                // The charts branch above adds a query string after one segment: chartType bar
                // with enabled true gives path + "/bar?include-inactive=true".
                GetChartDataRequest -> resolveUrl(details, ApiUrlType)
                    .trimUrl() + urlType.path
                is FormViewsRequest -> resolveUrl(details, ApiUrlType)
                    .trimUrl() + urlType.path + "/" +
                        urlType.userNumber + "/" +
                        urlType.appId + "/" +
                        urlType.userId
                RegisterDeviceRequest -> resolveUrl(details, ApiUrlType)
                    .trimUrl() + urlType.path
                DeregisterDeviceRequest -> resolveUrl(details, ApiUrlType)
                    .trimUrl() + urlType.path
                AcknowledgePushRequest -> resolveUrl(details, ApiUrlType)
                    .trimUrl() + urlType.path
                UpdatePushStatusRequest -> resolveUrl(details, ApiUrlType)
                    .trimUrl() + urlType.path
                UpdateDeviceRequest -> resolveUrl(details, ApiUrlType)
                    .trimUrl() + urlType.path
                ReadPushRequest -> resolveUrl(details, ApiUrlType)
                    .trimUrl() + urlType.path
                SearchPushRequest -> resolveUrl(details, ApiUrlType)
                    .trimUrl() + urlType.path
                GetUnacknowledgedPushRequest -> resolveUrl(details, ApiUrlType)
                    .trimUrl() + urlType.path
                SaveRecordUserRequest -> resolveUrl(details, ApiUrlType)
                    .trimUrl() + urlType.path
                // From here through DeleteAppRequest the base comes from buildUrl(ApiUrlType)
                // rather than from details. These URLs therefore depend on the details value
                // buildUrl receives by default, and when that is null the cached data is used, or
                // NotFoundException is thrown if none can be loaded.
                SaveUserPreferencesRequest -> buildUrl(ApiUrlType)
                    .trimUrl() + urlType.path
                DeletePreferenceRequest -> buildUrl(ApiUrlType)
                    .trimUrl() + urlType.path
                is CustomerItemRequest -> buildUrl(ApiUrlType)
                    .trimUrl() + urlType.path + "/" +
                        urlType.customerId

                is CustomerEntryRequest -> buildUrl(ApiUrlType)
                    .trimUrl() + urlType.path + "/" +
                        urlType.customerId

                is CustomerResourceRequest -> buildUrl(ApiUrlType)
                    .trimUrl() + urlType.path + "/" +
                        urlType.customerId

                is GetUserPreferencesRequest -> buildUrl(ApiUrlType)
                    .trimUrl() + urlType.path + "/" +
                        urlType.userNumber + "/" +
                        urlType.appId + "/" +
                        urlType.userId
                is UserSubscriptionRequest -> buildUrl(ApiUrlType)
                    .trimUrl()+ urlType.path +"/"+
                        urlType.userId +"/"+
                        urlType.subscriptionNumber
                is CustomerPageRequest -> buildUrl(ApiUrlType)
                    .trimUrl()+ urlType.path +"/"+
                        "0/" +
                        urlType.customerNumber
                // The customer page branch above inserts a fixed "0/" before the number, so
                // customerNumber 42 gives path + "/0/42".
                DeleteAppRequest -> buildUrl(ApiUrlType)
                    .trimUrl()+ urlType.path
                // From here on the branches use the passed details again.
                UpdateClientRequest -> resolveUrl(details,ApiUrlType)
                    .trimUrl()+ urlType.path
                InstallTemplateRequest -> resolveUrl(details,ApiUrlType)
                    .trimUrl()+ urlType.path
                is UsersForAppRequest -> resolveUrl(details,ApiUrlType)
                    .trimUrl()+ urlType.path +"/"+
                        urlType.userNumber +"/"+
                        urlType.appId
                is ClientRequest -> resolveUrl(details,ApiUrlType)
                    .trimUrl()+ urlType.path +"/"+
                        urlType.clientNumber
                is DeleteFormViewRequest -> resolveUrl(details,ApiUrlType)
                    .trimUrl()+ urlType.path +"/"+
                        urlType.formViewId
                FormViewsListRequest -> resolveUrl(details,ApiUrlType)
                    .trimUrl()+ urlType.path
                is UpdateFormViewRequest -> resolveUrl(details,ApiUrlType)
                    .trimUrl()+ urlType.path +"/"+
                        urlType.formViewId
                // The schedule and event-log branches that follow add no fields, only each
                // request's own path.
                CreateScheduleRequest -> resolveUrl(details,ApiUrlType)
                    .trimUrl()+ urlType.path
                UpdateScheduleRequest -> resolveUrl(details,ApiUrlType)
                    .trimUrl()+ urlType.path
                DeleteScheduleRequest -> resolveUrl(details,ApiUrlType)
                    .trimUrl()+ urlType.path
                CreateEventLogRequest -> resolveUrl(details,ApiUrlType)
                    .trimUrl()+ urlType.path
                UpdateEventLogRequest -> resolveUrl(details,ApiUrlType)
                    .trimUrl()+ urlType.path
                SchedulesSearchDeltaRequest -> resolveUrl(details,ApiUrlType)
                    .trimUrl()+ urlType.path
                SchedulesSearchRequest -> resolveUrl(details,ApiUrlType)
                    .trimUrl()+ urlType.path
                EventLogSearchRequest -> resolveUrl(details,ApiUrlType)
                    .trimUrl()+ urlType.path
                EventLogSearchDeltaRequest -> resolveUrl(details,ApiUrlType)
                    .trimUrl()+ urlType.path
                // The branch after this one covers the bare request types, which return just the
                // trimmed API base with no path.
                SendAlertRequest -> resolveUrl(details,ApiUrlType)
                    .trimUrl()+ urlType.path
                is NoPathRequest, is BareRequest, is EmptyPathRequest, is PathlessRequest -> resolveUrl(details, ApiUrlType)
                    .trimUrl()
            }
            // The sync states carry no path of their own: they stand for the API base.
            is SyncStatus -> resolveUrl(details, ApiUrlType).trimUrl()
            is TemplateRequest -> when (urlType) {
                is TemplateItemRequest -> resolveUrl(details,MarketPlaceUrlType)
                    .trimUrlOf()+ urlType.endpoint +"/"+
                        "null"
                is TemplatesByUserRequest -> resolveUrl(details,MarketPlaceUrlType)
                    .trimUrlOf()+ urlType.endpoint +"/"+
                        urlType.page +"/"+
                        urlType.pageSize +"/"+
                        urlType.userId
                is ReviewsByTemplateRequest -> resolveUrl(details,MarketPlaceUrlType)
                    .trimUrlOf()+ urlType.endpoint +"/"+
                        urlType.templateId +"/"+
                        urlType.page +"/"+
                        urlType.pageSize
                is TemplatesBySellerRequest -> resolveUrl(details,MarketPlaceUrlType)
                    .trimUrlOf() + urlType.endpoint +"/"+
                        urlType.sellerId
                is LatestTemplateVersionRequest -> resolveUrl(details,MarketPlaceUrlType)
                    .trimUrlOf()+ urlType.endpoint +"/" +
                        urlType.templateId
                is TemplatePageRequest -> resolveUrl(details,MarketPlaceUrlType)
                    .trimUrlOf()+ urlType.endpoint +"/"+
                        "0/"+
                        "null"
                is TemplateListRequest -> resolveUrl(details,MarketPlaceUrlType)
                    .trimUrlOf()+ urlType.endpoint +"/"+
                        "0/"+
                        "null"
                is TemplatePairRequest -> resolveUrl(details,MarketPlaceUrlType)
                    .trimUrlOf()+ urlType.endpoint +"/"+
                        "null/"+
                        "null"
                is TemplateDetailsRequest -> resolveUrl(details,MarketPlaceUrlType)
                    .trimUrlOf()+ urlType.endpoint +"/"+
                        urlType.templateId +"/"+
                        urlType.userId
                // Template requests use the marketplace base, trimUrlOf and the request's endpoint
                // instead of path. The "0/" and "null" segments in the branches above are literal
                // text, not request fields.
                SaveReviewRequest -> resolveUrl(details,MarketPlaceUrlType)
                    .trimUrlOf()+ urlType.endpoint
            }
            is EndpointRequest -> when (urlType) {
                // The icon search URL starts from hostOf of the icon repository URL, not the full
                // URL, then adds a fixed "/api/v1/" before the endpoint.
                BoostSearchIconsRequest -> resolveUrl(details, IconRepositoryUrlType)
                    .hostOf() + "/api/v1/" + urlType.endpoint
                }
            is ThumbnailRequest -> when (urlType) {
                // Same pattern as the icon search, reached through IconUrlType, which resolves to
                // the same repository URL.
                ThumbFromUrlRequest -> resolveUrl(details, IconUrlType)
                    .hostOf() + "/api/v1/" + urlType.endpoint
            }
        }
    }

    /**
     * Dropping the cache forces the next getData to look up the client and its routing details
     * again.
     */
    override fun clear() {
        data = null
        Logger.debug(TAG, "url data cleared")
    }

    /**
     * Loads only while the cache is empty, and a loaded value is reused until setData or clear
     * replaces it. A missing client, a null or blank region code, or no routing details for that
     * code logs an error and returns null. The cache then stays empty, so the next call tries
     * again.
     */
    override fun getData(): UrlProviderData? {
        if (this.data == null) {
            val client = appDao.getCurrentClient()
            if (client != null && !client.regionCode.isNullOrBlank()) {
                // The !! cannot throw here, because the check above already rejected a null or
                // blank region code.
                val routingDetails = userRoutingDetailsRepo.getUserRoutingDetailsById(client.regionCode!!)
                if (routingDetails != null) {
                    data = UrlProviderData(client.id, routingDetails)
                    Logger.debug(TAG, "url data retrieved")
                } else {
                    Logger.error(TAG, "could not retrieved url data ")
                }
            } else {
                Logger.error(TAG, "could not find any client or region code to set url data")
            }
        }
        return data
    }

    companion object {
        /**
         * Tag passed to Logger with every message from this class.
         */
        private const val TAG = "UrlProviderImpl"
    }
}
