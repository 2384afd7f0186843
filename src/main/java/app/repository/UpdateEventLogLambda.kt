/*
 * Sends one updated schedule event to the server and returns the server's copy of it, with
 * failures reported as an ErrorResult rather than thrown.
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

internal class UpdateEventLogLambda(private val event: ScheduleEvent,
                              private val scheduleRepository: ScheduleRepository) {
    suspend operator fun invoke(): Result<ScheduleEvent> = try {
        val message = RequestMessage<ScheduleEvent>().apply { request = event }
        val path = UrlProviderHelper.buildUrl(scheduleRepository.urlProvider,
            ApiRequest.UpdateEventLogRequest)
        val response = scheduleRepository.calteDorService.updateScheduleEvent(path, message)
        if (response.isResponseSuccessful()) {
            // If a successful response has a null result, the !! throws NullPointerException,
            // which the catch below logs and wraps as an ErrorResult.
            SuccessResult(response.result!!)
        } else {
            ErrorResult(response.toException())
        }
    } catch (ex: Exception) {
        // The log tag names the schedule repository, not this class.
        Logger.error("ScheduleRepository", "Failed to updateEventLog. Due to : $ex")
        ErrorResult(ex.convertNetworkSpecificException())
    }
}
