package app.util

/**
 * Builds hash codes step by step: each step adds a value's hash to the running result and
 * multiplies by the prime.
 */
object HashCodeHelper {
    @JvmStatic
    fun combine(value: Any?, seed: Int, prime: Int): Int = (seed + (value?.hashCode() ?: 0)) * prime
}
