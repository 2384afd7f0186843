/*
 * Turns record operations into remote calls. Each method builds its URL from an ApiRequest through
 * urlProvider, usually wraps its payload in a RequestMessage, and calls service, or
 * updateApiService for updates. Every caught failure goes through convertNetworkSpecificException,
 * but methods report it in three ways. Methods returning ApiResponse wrap it with ApiResponse.get.
 * Methods returning Result give ErrorResult or SuccessResult. updateRecord throws it.
 */
package app.repository

import api.CalteDorApi
import api.RecordUpdateApi
import api.requests.ApiRequest
import api.requests.UrlProvider
import app.base.isResponseSuccessful
import app.base.toException
import app.database.UserAppDao
import app.event.ErrorResult
import app.event.Result
import app.event.SuccessResult
import com.caltedor.android.model.ApiResponse
import com.caltedor.android.model.ParamDeleteRecord
import com.caltedor.android.model.ParamRecordDetail
import com.caltedor.android.model.ParamRecordID
import com.caltedor.android.model.ParamUpdateStatus
import com.caltedor.android.model.Record
import com.caltedor.android.model.RecordDetail
import com.caltedor.android.model.RecordList
import com.caltedor.android.model.RecordUpdate
import com.caltedor.android.model.RequestMessage
import com.caltedor.android.model.convertNetworkSpecificException

class RecordRepo constructor(
    private val dao: UserAppDao,
    private val service: CalteDorApi,
    private val updateApiService: RecordUpdateApi,
    private val urlProvider: UrlProvider
) {

    /**
     * The URL carries client, app, type and record ids. The service response is returned
     * unchanged, so only a thrown exception becomes an error response.
     */
    suspend fun recordDetails(detail: ParamRecordDetail): ApiResponse<RecordDetail?> =
        try {
            val url = urlProvider.buildUrl(
                ApiRequest.RecordDetailsRequest(
                    detail.clientId, detail.appId, detail.typeId,
                    detail.recordId
                )
            )
            service.getRecordDetail(url)
        } catch (e: Exception) {
            ApiResponse.get(e.convertNetworkSpecificException())
        }

    /**
     * Sends a single Record. A response that reports failure is still returned as is.
     */
    suspend fun saveRecord(message: RequestMessage<Record>): ApiResponse<Any?> {
        return try {
            val url = urlProvider.buildUrl(ApiRequest.SaveRecordRequest)
            service.saveRecord(url, message)
        } catch (e: Exception) {
            ApiResponse.get(e.convertNetworkSpecificException())
        }
    }

    /**
     * Same pattern as saveRecord, but sends a RecordList to its own endpoint through
     * submitRecordList.
     */
    suspend fun saveRecords(message: RequestMessage<RecordList>): ApiResponse<Any?> {
        return try {
            val url = urlProvider.buildUrl(ApiRequest.SaveRecordsRequest)
            service.submitRecordList(url, message)
        } catch (e: Exception) {
            ApiResponse.get(e.convertNetworkSpecificException())
        }
    }

    /**
     * Throws instead of returning an error, so callers must catch. The first try covers building
     * the request and making the call. The second covers checking the response.
     */
    @Throws(Exception::class)
    suspend fun updateRecord(update: RecordUpdate): RecordDetail {
        val response = try {
            val url = urlProvider.buildUrl(ApiRequest.CreateOrUpdateRecordRequest)
            val message = RequestMessage<RecordUpdate>().apply {
                request = update
            }
            updateApiService.updateRecord(url, message, true)
        } catch (e: Exception) {
            throw e.convertNetworkSpecificException()
        }
        return try {
            // The exception thrown here is caught just below and also passes through
            // convertNetworkSpecificException.
            if (!response.isResponseSuccessful()) throw response.toException()
            // A successful response with a null result throws NullPointerException here, which the
            // catch also converts.
            return response.result!!
        } catch (e: Exception) {
            throw e.convertNetworkSpecificException()
        }
    }

    /**
     * The first block returns early on any failure, so response is always set when the success
     * check runs.
     */
    suspend fun updateRecordStatus(param: ParamUpdateStatus): Result<Int?> {
        val response = try {
            val message = RequestMessage<ParamUpdateStatus>().apply {
                request = param
            }
            val url = urlProvider.buildUrl(ApiRequest.UpdateRecordStatusRequest)
            service.updateStatus(url, message)
        } catch (e: Exception) {
            return ErrorResult(e.convertNetworkSpecificException())
        }
        return try {
            // Checks only the success flag, unlike updateRecord, which uses isResponseSuccessful.
            if (response.success)
                // Echoes the requested status rather than a value from the response. If status is
                // not an Int, the cast throws ClassCastException, which the catch turns into an
                // ErrorResult.
                SuccessResult(param.status as Int?)
            else ErrorResult(response.toException())
        } catch (e: Exception) {
            ErrorResult(e.convertNetworkSpecificException())
        }
    }

    /**
     * Sends the user string as the request body and returns the service response unchanged. Only
     * exceptions become an error response.
     */
    suspend fun detachUser(user: String): ApiResponse<String> {
        return try {
            val message = RequestMessage<String>().apply {
                request = user
            }
            val url = urlProvider.buildUrl(ApiRequest.RemoveDefaultUserReferenceRequest)
            service.sendStringRequest(url, message)
        } catch (e: Exception) {
            ApiResponse.get(e.convertNetworkSpecificException())
        }
    }

    /**
     * Sends the id wrapped in ParamRecordID to the clearRecord endpoint. On success, the result is
     * the same recordId that was passed in, not data from the response.
     */
    suspend fun checkOut(recordId: String): Result<String?> {
        val response = try {
            val message = RequestMessage<ParamRecordID>().apply {
                request = ParamRecordID(recordId)
            }
            val url = urlProvider.buildUrl(ApiRequest.CheckOutFromQueueRequest)
            service.clearRecord(url, message)
        } catch (e: Exception) {
            return ErrorResult(e.convertNetworkSpecificException())
        }
        return try {
            if (response.success)
                SuccessResult(recordId)
            else ErrorResult(response.toException())
        } catch (e: Exception) {
            ErrorResult(e.convertNetworkSpecificException())
        }
    }

    /**
     * Same flow as checkOut, but calls hideRecord on the InactivePivotRequest endpoint.
     */
    suspend fun deactivatePivot(recordId: String): Result<String?> {
        val response = try {
            val message = RequestMessage<ParamRecordID>().apply {
                request = ParamRecordID(recordId)
            }
            val url = urlProvider.buildUrl(ApiRequest.InactivePivotRequest)
            service.hideRecord(url, message)
        } catch (e: Exception) {
            return ErrorResult(e.convertNetworkSpecificException())
        }
        return try {
            if (response.success)
                SuccessResult(recordId)
            else ErrorResult(response.toException())
        } catch (e: Exception) {
            ErrorResult(e.convertNetworkSpecificException())
        }
    }

    /**
     * Sends the whole ParamDeleteRecord. On success, the result is param.id taken from the input.
     */
    suspend fun delete(param: ParamDeleteRecord): Result<String?> {
        val response = try {
            val message = RequestMessage<ParamDeleteRecord>().apply {
                request = param
            }
            val url = urlProvider.buildUrl(ApiRequest.DeleteRecordRequest)
            service.deleteRecord(url, message)
        } catch (e: Exception) {
            return ErrorResult(e.convertNetworkSpecificException())
        }
        return try {
            if (response.success)
                SuccessResult(param.id)
            else ErrorResult(response.toException())
        } catch (e: Exception) {
            ErrorResult(e.convertNetworkSpecificException())
        }
    }

}
