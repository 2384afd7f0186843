package app.ui.place

import android.content.DialogInterface

/**
 * Button of the place confirm dialog: OK (kind 0) hands the shown venue to the dialog's listener,
 * cancel (kind 1) closes the dialog.
 */
class PlaceConfirmClickListener(
    private val fragment: PlaceConfirmDialogFragment,
    private val kind: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        if (kind == 0) fragment.listener?.onPlaceSelected(fragment.venue) else dialog.dismiss()
    }
}
