/*
 * Searches the server for schedules matching the given parameters and treats an empty answer as
 * not found. It wraps the parameters in a RequestMessage and posts them to the search URL from the
 * schedule repository. The outcome is mapped to a Result, and any exception is logged and
 * converted.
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
import com.caltedor.android.model.ScheduleNotFoundException
import com.caltedor.android.model.convertNetworkSpecificException

/**
 * Searches the server for schedules matching the given parameters
 */
internal class SearchScheduleContinuation(
    private val schedules: ParamGetSchedules,
    private val repository: ScheduleRepository,
) {
    suspend operator fun invoke(): Result<Any> {
        return try {
            val requestMessage = RequestMessage<ParamGetSchedules>().apply {
                this.request = schedules
            }
            val url = UrlProvider.UrlProviderHelper.buildUrl(
                repository.urlProvider,
                ApiRequest.SchedulesSearchRequest
            )
            val response = repository.calteDorService.fetchSchedules(url, requestMessage)
            if (response.isResponseSuccessful()) {
                // Even a response that passes isResponseSuccessful counts as a miss when its
                // result is null or empty or its code is 404. For example, a successful response
                // carrying an empty list yields a ScheduleNotFoundException.
                if (response.result.isNullOrEmpty() || (response.responseCode == 404)) {
                    ErrorResult(exception = ScheduleNotFoundException("schedule not found"))
                } else {
                    SuccessResult(response.result ?: arrayListOf<Schedule>())
                }
            } else {
                // Other failures keep the error that toException derives from the response.
                ErrorResult(exception = response.toException())
            }
        } catch (e: Exception) {
            Logger.error("ScheduleRepository","Failed to searchSchedule. Due to : $e")
            ErrorResult(e.convertNetworkSpecificException())
        }
    }

}
