/*
 * Sealed outcome type: either DetectionSuccess holding data or DetectionFailure holding an
 * exception.
 */
package app.common.result

sealed class DetectionResult<out R> {

    override fun toString(): String {
        return when (this) {
            is DetectionSuccess<*> -> "Success[data=$data]"
            is DetectionFailure -> "Error[exception=$exception]"
        }
    }
}
