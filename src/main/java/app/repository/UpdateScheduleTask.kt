/*
 * Sends one schedule update to the server and turns the outcome into a Result: the server's
 * returned schedule on success, otherwise an ErrorResult wrapping the cause.
 */
package app.repository

import api.requests.ApiRequest
import app.base.isResponseSuccessful
import app.base.toException
import app.event.ErrorResult
import app.event.Result
import app.event.SuccessResult
import app.workflow.Logger
import com.caltedor.android.model.RequestMessage
import com.caltedor.android.model.Schedule
import com.caltedor.android.model.convertNetworkSpecificException

class UpdateScheduleTask(
    private val schedule: Schedule,
    private val repository: ScheduleRepository
) {
    suspend fun execute(): Result<Schedule> {
        try {
            val requestMessage = RequestMessage<Schedule>()
            requestMessage.request = schedule
            val url = repository.urlProvider.buildUrl(ApiRequest.UpdateScheduleRequest)
            val response = repository.calteDorService.updateSchedule(url, requestMessage)
            if(response.isResponseSuccessful()){
                // A successful response without a result makes result!! throw. The catch below
                // turns that into an ErrorResult.
                return SuccessResult(response.result!!)
            } else {
                // An unsuccessful response becomes an ErrorResult directly, without the
                // network-specific conversion applied to thrown exceptions.
                return ErrorResult(response.toException())
            }
        } catch (ex: Exception) {
            // The log is written under the ScheduleRepository tag, not this task's name.
            Logger.error("ScheduleRepository", "Failed to updateSchedule. Due to : $ex")
            return ErrorResult(ex.convertNetworkSpecificException())
        }
    }
}
