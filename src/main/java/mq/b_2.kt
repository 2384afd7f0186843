package mq

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

/**
 * OkHttp interceptor that logs requests and responses; [e] sets how much is logged
 * (0 nothing, 1 request and response lines, 2 with headers, 3 with bodies).
 */
class b_2 : Interceptor {
    private val logger = HttpLoggingInterceptor()

    fun e(level: Int) {
        logger.level = HttpLoggingInterceptor.Level.values()[level]
    }

    override fun intercept(chain: Interceptor.Chain): Response = logger.intercept(chain)
}
