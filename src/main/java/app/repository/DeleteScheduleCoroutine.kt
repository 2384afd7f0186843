/*
 * Deletes a schedule: wraps the parameters in a `RequestMessage`, resolves the URL through the
 * repository's `urlProvider`, calls `deleteSchedule`, and maps the outcome to a `SuccessResult` or
 * an `ErrorResult`. Each instance holds one schedule and runs when invoked; no exception leaves
 * `invoke`.
 */
package app.repository

import api.requests.ApiRequest
import app.base.isResponseSuccessful
import app.base.toException
import app.event.ErrorResult
import app.event.Result
import app.event.SuccessResult
import app.workflow.Logger
import com.caltedor.android.model.ParamDeleteSchedule
import com.caltedor.android.model.RequestMessage
import com.caltedor.android.model.convertNetworkSpecificException

class DeleteScheduleCoroutine(
    private val schedule: ParamDeleteSchedule,
    private val repository: ScheduleRepository
) {
    suspend operator fun invoke(): Result<Any?>{
        return try {
            val body = RequestMessage<ParamDeleteSchedule>()
            body.request = schedule
            val url = repository.urlProvider.getUrl(ApiRequest.DeleteScheduleRequest)
            val response = repository.calteDorService.deleteSchedule(url, body)
            if (response.isResponseSuccessful()) {
                // A successful response with a null `result` throws here, and the catch below logs
                // it and returns an `ErrorResult`.
                SuccessResult(response.result!!)
            } else {
                ErrorResult(response.toException())
            }
        } catch (ex: Exception) {
            // The log uses the tag "ScheduleRepository", the same for every failure, before the
            // exception is converted.
            Logger.error("ScheduleRepository", "Failed to deleteSchedule. Due to : $ex")
            ErrorResult(ex.convertNetworkSpecificException())
        }
    }
}
