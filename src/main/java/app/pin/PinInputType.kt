/*
 * Closed set of PIN input kinds, each carrying an integer value.
 */
package app.pin

sealed class PinInputType(val value: Int) {
    object AlphaPinInputType : PinInputType(value = 0)
    object NumericPinInputType : PinInputType(value = 1)
}
