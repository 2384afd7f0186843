package app.oauth

import app.auth.AuthManager
import app.event.ErrorResult
import app.event.SingleEvent
import app.event.SuccessResult
import com.alderen.oauth2.helper.AuthenticationException
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Route
import retrofit2.HttpException
import java.io.IOException

/**
 * OkHttp calls this after a challenge response; returning null gives up and delivers the original
 * response.
 */
class HttpAuthenticator(private val tokenProvider: AuthManager) : Authenticator {

    override fun authenticate(route: Route?, response: okhttp3.Response): okhttp3.Request? {
        // only an unauthorized response triggers a token refresh
        if (response.code != 401) {
            return null
        }

        // the refresh is a suspend call, so block the OkHttp thread until it completes
        return runBlocking {
            val refreshToken = tokenProvider.refreshToken()

            when (refreshToken) {
                is SuccessResult -> {
                    // retry the request with the refreshed access token
                    response.request.newBuilder()
                        .removeHeader("authorization")
                        .header("authorization", "bearer ${refreshToken.data}")
                        .build()
                }
                is ErrorResult -> {
                    val ex = refreshToken.exception

                    // An HTTP failure of the refresh itself aborts the call instead of retrying
                    // it.
                    if (ex is HttpException) {
                        // publish a rejected refresh to the error observers
                        if (ex.code() == 400 || ex.code() == 401) {
                            // postValue, because this runs on an OkHttp thread rather than the
                            // main thread.
                            tokenProvider.errorLiveData.postValue(SingleEvent(ex))
                        }
                        // On HttpException the request is aborted
                        throw AuthenticationException(ex)
                    } else if (ex is IOException) {
                        // This will throw and stop making actual API call
                        throw ex
                    }
                    // Any other exception returns null, so the 401 response is passed through
                    // unchanged.
                    null
                }
            }
        }
    }

}
