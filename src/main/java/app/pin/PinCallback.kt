/*
 * Callback with a single method that takes the entered PIN as a string.
 */
package app.pin

interface PinCallback {
    fun onPinEntered(pin: String)
}
