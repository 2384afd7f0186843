/*
 * Single-method callback signalling a confirmation through onConfirm.
 */
package app.fielddesc.dialog

interface SimpleCallback {
    fun onConfirm()
}
