/*
 * Success outcome wrapping data; covariant T lets DetectionSuccess<Int> stand as
 * DetectionResult<Any>.
 */
package app.common.result

data class DetectionSuccess<out T>(val data:T): DetectionResult<T>() {
    override fun toString(): String = "Success(data=$data)"
}
