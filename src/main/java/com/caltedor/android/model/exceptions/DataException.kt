/*
 * Sealed family of API exceptions. Each subtype is built from a response whose code and message
 * pass up to ApiServerException. The subtypes add no state of their own, so callers tell the
 * failures apart only by matching on the class.
 */
package com.caltedor.android.model.exceptions

import com.caltedor.android.model.BaseApiResponse

/**
 * Because the class is sealed, a when over these subclasses can be exhaustive without an else
 * branch.
 */
sealed class DataException(response: BaseApiResponse): ApiServerException(response.responseCode,response.message) {
    class QueueLimitExceeded(apiResponse: BaseApiResponse): DataException(apiResponse)
    class ActiveQueueExist(apiResponse: BaseApiResponse): DataException(apiResponse)
    class PluginExecutionFailed(apiResponse: BaseApiResponse):DataException(apiResponse)
    class DisplayPictureUpdateFailed(apiResponse: BaseApiResponse):DataException(apiResponse)
    class DeleteRecordFailed(apiResponse: BaseApiResponse): DataException(apiResponse)
    class CheckOutQueueItemFailed(apiResponse: BaseApiResponse): DataException(apiResponse)
    class UpdatedRecordFound(apiResponse: BaseApiResponse): DataException(apiResponse)
    class RecordSaveFailed(apiResponse: BaseApiResponse): DataException(apiResponse)
    class VersionNumberRequired(apiResponse: BaseApiResponse): DataException(apiResponse)
}
