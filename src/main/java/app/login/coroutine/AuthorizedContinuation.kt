/*
 * Fetches routing details for the account. On success it logs in with the email, on an error it
 * turns the exception into a BaseApiResponse for handleError, and it ignores any other result.
 */
package app.login.coroutine

import app.event.ErrorResult
import app.event.SuccessResult
import com.caltedor.android.model.BaseApiResponse

suspend fun LoginViewModel.authorized(account: String, email: String) {
    val response = retrieveUserRoutingDetails.execute(account)

    when (response) {
        is SuccessResult -> {
            login(email)
        }

        is ErrorResult -> {
            val responseError = BaseApiResponse.get(response.exception)
            handleError(responseError, email)
        }

        else -> {}
    }
}
