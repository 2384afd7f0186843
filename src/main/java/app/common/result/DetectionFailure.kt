/*
 * Failure outcome; typed as DetectionResult<Nothing>, it fits any DetectionResult<T>.
 */
package app.common.result

data class DetectionFailure(val exception : Exception) : DetectionResult<Nothing>() {
    override fun toString(): String = "Error(exception=$exception)"
}
