/*
 * Marks whether a record's activation action is currently available.
 */
package app.details

sealed class ActivationStatus {
    object Unavailable : ActivationStatus()
    object Available : ActivationStatus()
}
