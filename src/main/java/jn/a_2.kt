package jn

/**
 * A handle that hands out its value only when asked (get), so an object can take something built
 * after it, such as the alert interceptor taking the alert service that itself uses the HTTP client.
 */
fun interface a_2<T> {
    fun get(): T
}
