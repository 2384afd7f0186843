/*
 * Searches schedule events on the server with the given filter object and returns the list as a
 * Result, catching exceptions instead of throwing them.
 */
package app.repository

import com.caltedor.android.model.ScheduleEvent
import api.requests.ApiRequest
import api.requests.UrlProvider.UrlProviderHelper
import app.base.isResponseSuccessful
import app.base.toException
import app.event.ErrorResult
import app.event.Result
import app.event.SuccessResult
import app.workflow.Logger
import com.caltedor.android.model.ParamGetScheduleEvents
import com.caltedor.android.model.RequestMessage
import com.caltedor.android.model.convertNetworkSpecificException

internal class SearchScheduleEventsLambda(private val events: ParamGetScheduleEvents,
                              private val scheduleRepository: ScheduleRepository) {
    suspend operator fun invoke(): Result<Any?> = try {
        // Only the request payload is set; unlike the shared schema load, no client or app id is
        // added to the message.
        val message = RequestMessage<ParamGetScheduleEvents>().apply { request = events }
        val path = UrlProviderHelper.buildUrl(scheduleRepository.urlProvider,
            ApiRequest.EventLogSearchRequest)
        val response = scheduleRepository.calteDorService.getScheduleEvents(path, message)
        if (response.isResponseSuccessful()) {
            // A null result is replaced by an empty list, so a success always holds a list.
            SuccessResult(response.result ?: arrayListOf<ScheduleEvent>())
        } else {
            ErrorResult(response.toException())
        }
    } catch (ex: Exception) {
        // Any exception, including one from building the path, is logged and converted into an
        // ErrorResult.
        Logger.error("ScheduleRepository", "Failed to searchScheduleEvents. Due to : $ex")
        ErrorResult(ex.convertNetworkSpecificException())
    }
}
