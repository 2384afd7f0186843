/*
 * Callback that receives the level picked in SharingLabelDialog.
 */
package app.dialog

interface SharingLevelDialogListener {
    fun onSharingLevelSelected(level: Int)
}
