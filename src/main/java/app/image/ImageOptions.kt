package app.image

import a7.f_2

/** Options of the details screen's image requests. */
object ImageOptions {
    /** Options of a request that gives up after [timeoutMs] milliseconds. */
    @JvmStatic
    fun create(timeoutMs: Int): f_2 = f_2().timeout(timeoutMs) as f_2
}
