/*
 * A successful Result holding data of type T, covariant like Result itself.
 */
package app.event

data class SuccessResult<out T>(@JvmField val data: T) : Result<T>()
