/*
 * Posts schedule search parameters to the delta search endpoint and returns the schedules found.
 * The parameters are wrapped in a RequestMessage, and the URL comes from the schedule repository's
 * URL provider. Errors become ErrorResult values after logging.
 */
package app.repository

import com.caltedor.android.model.Schedule
import api.requests.ApiRequest
import api.requests.UrlProvider
import app.base.isResponseSuccessful
import app.base.toException
import app.event.ErrorResult
import app.event.Result
import app.event.SuccessResult
import app.workflow.Logger
import com.caltedor.android.model.ParamGetSchedules
import com.caltedor.android.model.RequestMessage
import com.caltedor.android.model.convertNetworkSpecificException

/**
 * Retrieves the schedules matching the given parameters from the server
 */
internal class RetrieveSchedulesContinuation(
    private val schedules: ParamGetSchedules,
    private val repository: ScheduleRepository,
) {
    suspend operator fun invoke(): Result<Any> {
        return try {
            // The service receives the parameters inside a RequestMessage envelope, so they are
            // set as its request.
            val requestMessage = RequestMessage<ParamGetSchedules>().apply {
                this.request = schedules
            }
            val url = UrlProvider.UrlProviderHelper.buildUrl(
                repository.urlProvider,
                ApiRequest.SchedulesSearchDeltaRequest
            )
            val response = repository.calteDorService.getSchedules(url, requestMessage)
            if (response.isResponseSuccessful()) {
                // Unlike the plain search, a null result here is not an error: it becomes an empty
                // schedule list.
                SuccessResult(response.result ?: arrayListOf<Schedule>())
            } else {
                ErrorResult(exception = response.toException())
            }
        } catch (e: Exception) {
            Logger.error("ScheduleRepository","Failed to retrieveSchedules. Due to : $e")
            ErrorResult(e.convertNetworkSpecificException())
        }
    }

}
