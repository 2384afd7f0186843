/*
 * Sends one schedule to the create-schedule endpoint and reports the server's reply as a Result.
 * The schedule travels inside a RequestMessage. Any exception, including one from a missing
 * result, is logged under the ScheduleRepository tag and converted.
 */
package app.repository

import api.requests.ApiRequest
import api.requests.UrlProvider
import app.base.isResponseSuccessful
import app.base.toException
import app.event.ErrorResult
import app.event.Result
import app.event.SuccessResult
import app.workflow.Logger
import com.caltedor.android.model.RequestMessage
import com.caltedor.android.model.Schedule
import com.caltedor.android.model.convertNetworkSpecificException

/**
 * Tries to save a schedule on the server
 */
internal class SaveScheduleContinuation (private val schedule: Schedule, private val repository: ScheduleRepository) {
    suspend operator fun invoke(): Result<Any> {
        return try {
            val requestMessage = RequestMessage<Schedule>().apply {
                this.request = schedule
            }
            val url = UrlProvider.UrlProviderHelper.buildUrl(
                repository.urlProvider,
                ApiRequest.CreateScheduleRequest
            )
            val response =
                repository.calteDorService.createSchedule(url, requestMessage)
            if (response.isResponseSuccessful()) {
                // The reply in result is required: if it is null, the NullPointerException is
                // caught below and returned as an ErrorResult.
                val message = response.result!!
                SuccessResult(message)
            } else {
                // A response that fails isResponseSuccessful is converted to an exception here
                // without being logged.
                ErrorResult(exception = response.toException())
            }
        } catch (e: Exception) {
            Logger.error("ScheduleRepository","Failed to saveSchedule. Due to : $e")
            ErrorResult(e.convertNetworkSpecificException())
        }
    }
}
