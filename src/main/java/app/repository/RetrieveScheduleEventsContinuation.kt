/*
 * Asks the server for schedule events that match the given search parameters and reports the
 * outcome as a Result, so callers get errors as values rather than thrown exceptions.
 */
package app.repository

import api.requests.ApiRequest
import app.base.isResponseSuccessful
import app.base.toException
import app.event.ErrorResult
import app.event.Result
import app.event.SuccessResult
import app.workflow.Logger
import com.caltedor.android.model.ParamGetScheduleEvents
import com.caltedor.android.model.RequestMessage
import com.caltedor.android.model.ScheduleEvent
import com.caltedor.android.model.convertNetworkSpecificException

private const val TAG = "ScheduleRepository"

suspend fun ScheduleRepository.retrieveScheduleEventsFrom(params: ParamGetScheduleEvents) : Result<ArrayList<ScheduleEvent>> {
    try {
        val requestMessage = RequestMessage<ParamGetScheduleEvents>().apply {
            request = params
        }

        val eventsUrl = urlProvider.buildUrl(ApiRequest.EventLogSearchDeltaRequest)
        val result = calteDorService.fetchScheduleEvents(eventsUrl, requestMessage)
        // A successful response with a null result gives an empty list rather than an error, while
        // an unsuccessful response is turned into an exception inside ErrorResult.
        return if (result.isResponseSuccessful()) SuccessResult(result.result ?: arrayListOf()) else ErrorResult(result.toException())
    } catch (e: Exception) {
        // Any failure, including one from building the URL or the network call, is logged and then
        // converted before being returned.
        Logger.error(TAG, "Failed to retrieveScheduleEvents. Due to : $e")
        return ErrorResult(e.convertNetworkSpecificException())
    }
}
