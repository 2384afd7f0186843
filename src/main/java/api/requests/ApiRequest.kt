/*
 * Models each backend call as a subtype of a sealed hierarchy, each holding a relative path string
 * exposed by the base class as `path`. Calls with no per-call data are singleton objects with
 * fixed paths. Calls that need identifiers or paging values are classes that hold those values
 * next to a fixed path. A few classes take their path from the caller or leave it null. Because
 * the hierarchy is sealed, a `when` expression over ApiRequest with no else branch must name every
 * subtype, so adding one breaks such expressions until they handle it.
 */
package api.requests

/**
 * `path` is nullable, and null marks a request with no path of its own; the value is set at
 * construction and never reassigned in this hierarchy.
 */
sealed class ApiRequest(val path: String?) : ApiResource() {

    /**
     * Classes with a fixed path keep per-call values such as user numbers and app ids as read-only
     * properties; nothing here checks them, so empty strings or zero numbers are stored as given.
     */
    class UsersForAppRequest(val userNumber: Long, val appId: String) : ApiRequest("Users")
    class ClientRequest(val clientNumber: Long) : ApiRequest("Clients")
    class FormViewsRequest(val userNumber: Long, val appId: String, val userId: String) : ApiRequest("FormViews")
    class GetUserPreferencesRequest(val userNumber: Long, val appId: String, val userId: String) :
        ApiRequest("Users/get-user-preferences")

    // Requests that carry no path
    class NoPathRequest protected constructor() : ApiRequest(null)
    /**
     * Same shape as NoPathRequest: a null path and no properties, so these instances differ only
     * by their type.
     */
    class BareRequest protected constructor() : ApiRequest(null)
    class EmptyPathRequest protected constructor() : ApiRequest(null)
    class PathlessRequest protected constructor() : ApiRequest(null)
    /**
     * These four take their path from the caller, so it may be null or any string; the customer id
     * or number is held alongside it.
     */
    class CustomerItemRequest(path: String?, val customerId: String) : ApiRequest(path)
    class CustomerEntryRequest(path: String?, val customerId: String) : ApiRequest(path)
    class CustomerResourceRequest(path: String?, val customerId: String) : ApiRequest(path)
    class CustomerPageRequest(path: String?, val customerNumber: Long) : ApiRequest(path)

    /**
     * Each object is one shared instance with a fixed path and no per-call data; path strings are
     * kept exactly as written, including their mixed casing.
     */
    object SaveUserPreferencesRequest : ApiRequest("Users/save-user-preferences")
    object DeletePreferenceRequest : ApiRequest("Users/delete-preference")
    object SearchCountsRequest : ApiRequest("Searches/counts")
    object LinkedItemsMetadataRequest : ApiRequest("Searches/linked-items-metadata")
    object UserClientsRequest : ApiRequest("Users/clients")
    object CreateClientRequest2 : ApiRequest("Clients/create-client")
    object UpdateClientRequest : ApiRequest("Clients/update-client")
    object RemoveDefaultUserReferenceRequest : ApiRequest("Records/remove-default-user-reference")
    object UserDetailsRequest : ApiRequest("Users/details")
    object GetExistingUserInfoRequest : ApiRequest("Users/get-existing-user-information")
    object GetTotalActiveQueueCountRequest : ApiRequest("Records/get-total-active-queue-count")
    object SaveRecordRequest : ApiRequest("Records/save-record")
    object SaveRecordsRequest : ApiRequest("Records/save-records")
    object CreateOrUpdateRecordRequest : ApiRequest("Records/create-or-update-record")
    object SearchRecordsRequest : ApiRequest("Searches/search-records")
    object DeleteRecordRequest : ApiRequest("Records/delete-record")
    object UpdateRecordStatusRequest : ApiRequest("Records/update-record-status")
    object CheckOutFromQueueRequest : ApiRequest("Records/check-out-from-queue")
    object InactivePivotRequest : ApiRequest("Records/inactive-pivot")
    object SharedSchemasRequest : ApiRequest("Users/shared-schemas")
    object UpdateBiometricRequest : ApiRequest("Records/update-biometric")
    object FilesRequest : ApiRequest("Files")
    object UploadFileRequest : ApiRequest("files/upload")
    object DeleteFileRequest : ApiRequest("files/delete-file")
    object UpdateDisplayPictureRequest : ApiRequest("Files/update-display-picture")
    object GetChartDataRequest : ApiRequest("Charts/get-chart-data")
    object RegisterDeviceRequest : ApiRequest("Notification/register-device")
    object DeregisterDeviceRequest : ApiRequest("Notification/deregister-device")
    object AcknowledgePushRequest : ApiRequest("Notification/acknowledge-push")
    object UpdatePushStatusRequest : ApiRequest("Notification/update-push-status")
    object UpdateDeviceRequest : ApiRequest("Notification/update-device")
    object ReadPushRequest : ApiRequest("Notification/read-push")
    object SearchPushRequest : ApiRequest("Notification/search-push")
    object GetUnacknowledgedPushRequest : ApiRequest("Notification/get-unacknowledged-push")
    object SaveRecordUserRequest : ApiRequest("Users/save-record-user")
    object InstallTemplateRequest : ApiRequest("Templates/install-from-marketplace")
    object FormViewsListRequest : ApiRequest("FormViews")
    object DeleteAppRequest : ApiRequest("Apps/delete-app")
    object CreateScheduleRequest : ApiRequest("schedules/schedule-create")
    object UpdateScheduleRequest : ApiRequest("schedules/schedule-update")
    object DeleteScheduleRequest : ApiRequest("schedules/schedule-delete")
    object CreateEventLogRequest : ApiRequest("schedules/event-log-create")
    object UpdateEventLogRequest : ApiRequest("schedules/event-log-update")
    object SchedulesSearchDeltaRequest : ApiRequest("schedules/schedules-search-delta")
    object SchedulesSearchRequest : ApiRequest("schedules/schedules-search")
    object EventLogSearchRequest : ApiRequest("schedules/event-log-search")
    object EventLogSearchDeltaRequest : ApiRequest("Schedules/event-log-search-delta")
    object SendAlertRequest : ApiRequest("Alert/send-alert-by-platform")

    /**
     * `chartType` may be null, and `enabled` is stored as passed.
     */
    class ChartsRequest(val chartType: String?, val enabled: Boolean) : ApiRequest("Charts")
    class RecordDetailsRequest(val clientId: String, val appId: String, val typeId: String, val recordId: String) :
        ApiRequest("Records/details")
    class GetVimeoSettingsRequest(val appId: String) : ApiRequest("Storage/get-vimeo-settings")


    /**
     * Page and page size are stored as given; no range check happens here, so zero or negative
     * values are accepted.
     */
    class AuditLogsRequest(
        val clientId: String,
        val appId: String,
        val recordId: String,
        val page: Int,
        val pageSize: Int
    ) :
        ApiRequest("AuditLogs")

    class GetLayoutmapRecordsRequest(val clientId: String, val appId: String, val page: Int, val pageSize: Int) :
        ApiRequest("Searches/get-layoutmap-records")

    class GetLayoutmapHierarchyRequest(val clientId: String, val appId: String) :
        ApiRequest("Searches/get-layoutmap-hierarchy")


    class GetParentHierarchyRequest(
        val clientId: String,
        val appId: String,
        val recordId: String
    ) :
        ApiRequest("Searches/get-parent-hierarchy")

    /**
     * As data classes, these two compare equal when their formViewId matches; they share the
     * "FormViews" path with FormViewsRequest and FormViewsListRequest, so only the subtype tells
     * these operations apart.
     */
    data class DeleteFormViewRequest(val formViewId: String) : ApiRequest("FormViews")

    data class UpdateFormViewRequest(val formViewId: String) : ApiRequest("FormViews")

    class UserSubscriptionRequest(val userId: String, val subscriptionNumber: Long) : ApiRequest("Users/subscription")
}
