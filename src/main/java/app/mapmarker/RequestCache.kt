package app.mapmarker

import a7.f_2
import com.bumptech.glide.request.RequestOptions

/**
 * Glide request options with a given timeout in milliseconds: [get] hands out one shared set per
 * timeout, [timeoutOptions] a fresh set that the caller goes on to change.
 */
object RequestCache {
    private val options = HashMap<Int, RequestOptions>()

    @Synchronized
    operator fun get(timeoutMs: Int): RequestOptions? =
        options.getOrPut(timeoutMs) { RequestOptions().timeout(timeoutMs) }

    fun timeoutOptions(timeoutMs: Int): f_2 = f_2().apply { timeout(timeoutMs) }
}
