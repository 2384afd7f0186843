/*
 * Posts one schedule event, wrapped in a request message, to the event-log create endpoint and
 * maps the reply to a Result; callers run it by invoking the instance. Server-rejected replies and
 * thrown exceptions both end as ErrorResult, so callers need no try block.
 */
package app.repository

import api.requests.ApiRequest
import api.requests.UrlProvider.UrlProviderHelper
import app.base.isResponseSuccessful
import app.base.toException
import app.event.ErrorResult
import app.event.Result
import app.event.SuccessResult
import app.workflow.Logger
import com.caltedor.android.model.RequestMessage
import com.caltedor.android.model.ScheduleEvent
import com.caltedor.android.model.convertNetworkSpecificException

/**
 * Sends a completed schedule event to the server as a new event log entry.
 */
internal class MarkCompleteEventLambda(private val event: ScheduleEvent,
                                       private val scheduleRepository: ScheduleRepository) {
    suspend operator fun invoke(): Result<Any> = try {
        val message = RequestMessage<ScheduleEvent>().apply { request = event }
        val path = UrlProviderHelper.buildUrl(scheduleRepository.urlProvider,
            ApiRequest.CreateEventLogRequest)
        val response = scheduleRepository.calteDorService.createScheduleEvent(path, message)
        if (response.isResponseSuccessful()) {
            // A null result still counts as success, and the sent event is returned in its place.
            SuccessResult(response.result ?: event)
        } else {
            ErrorResult(response.toException())
        }
    } catch (ex: Exception) {
        Logger.error("ScheduleRepository", "Failed to createEventLog. Due to : $ex")
        ErrorResult(ex.convertNetworkSpecificException())
    }
}
