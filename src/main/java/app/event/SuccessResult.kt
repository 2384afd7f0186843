package app.event

/**
 * Result subtype carrying the successful value.
 */
data class Success<out T>(val data: T) : Result<T>()
