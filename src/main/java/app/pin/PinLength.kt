/*
 * Sealed PIN length with one fixed-length variant that holds the length.
 */
package app.pin

sealed class PinLength(val length: Int) {
    class PinLengthFixed(length: Int) : PinLength(length)
}
