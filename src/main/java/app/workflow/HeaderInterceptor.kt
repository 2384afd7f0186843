/*
 * Adds auth and locale headers to each outgoing OkHttp request, blocking the calling thread on the
 * suspend token and language repositories. The token comes from getToken, or from refreshToken
 * when getToken failed with a timeout. Without a usable token only Accept-Language is sent. With a
 * token the request also gets a Bearer Authorization header, the device time zone id and the
 * current time.
 */
package app.workflow

import app.auth.AuthManager
import app.event.ErrorResult
import app.event.SuccessResult
import app.form.FieldUtils
import app.repository.LanguageSettingsRepo
import extensions.toAcceptLanguage
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response
import retrofit2.HttpException
import java.util.Calendar
import java.util.TimeZone
import java.util.concurrent.TimeoutException

class HeaderInterceptor(
    private val tokenRepository: AuthManager,
    private val settingsRepository: LanguageSettingsRepo
) : okhttp3.Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val tokenResult = runBlocking {
            when (val tokenResult = tokenRepository.getToken()) {
                is SuccessResult -> tokenResult.data
                is ErrorResult -> {
                    val error = tokenResult.exception
                    // Any other getToken error gives no token, so the request goes out without
                    // Authorization.
                    if (error is TimeoutException) {
                        when (val refreshResult = tokenRepository.refreshToken()) {
                            is SuccessResult<String?> -> {
                                refreshResult.data
                            }
                            is ErrorResult -> {
                                val err = refreshResult.exception
                                if (err is HttpException && (err.code() == 400 || err.code() == 401)) {
                                    error.message
                                } else {
                                    null
                                }
                            }
                        }
                    } else {
                        null
                    }
                }
            }
        }
        // Language settings are read again on every request, after the token has been resolved.
        val settings = runBlocking { settingsRepository.getSelectedLanguageSettings() }

        val withHeaders = chain.request().newBuilder().apply {
            if (tokenResult.isNullOrBlank()) {
                addHeader("Accept-Language", settings.toAcceptLanguage()) // Add language
            } else {
                // An Authorization header already on the request is dropped, so only the new token
                // is sent.
                removeHeader("Authorization") // Remove the old token
                addHeader("Authorization", "Bearer $tokenResult") // Add the new token
                addHeader("Accept-Language", settings.toAcceptLanguage()) // Add language
                val timeZoneId : String = TimeZone.getDefault().id
                addHeader("X-Ca-Timezone-Id", timeZoneId)
                // The current instant is formatted through FieldUtils with a pattern that ends in
                // a literal Z.
                val time = Calendar.getInstance().time
                val dateFormatter = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
                val timeFormat = FieldUtils.formatDate(time, dateFormatter)
                addHeader("AccessTimeInLocal", timeFormat)
            }
        }.build()
        return chain.proceed(withHeaders) // Continue request chain
    }
}
