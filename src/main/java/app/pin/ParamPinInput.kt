/*
 * Bundles the input type and the required length for a PIN entry.
 */
package app.pin

data class ParamPinInput(val pinInputType: PinInputType, val pinLength: PinLength)
