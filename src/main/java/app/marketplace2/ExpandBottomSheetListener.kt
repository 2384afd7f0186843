/*
 * Opens a bottom sheet dialog fully expanded as soon as it is shown, by finding the
 * design_bottom_sheet view and setting its BottomSheetBehavior state. It is a single shared object
 * because it keeps no state.
 */
package app.marketplace2

import android.content.DialogInterface
import android.view.View
import com.caltedor.android.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

object ExpandBottomSheetListener : DialogInterface.OnShowListener {
    override fun onShow(dialogInterface: DialogInterface?) {
        val id = R.id.design_bottom_sheet
        // Throws ClassCastException if attached to a dialog that is not a BottomSheetDialog.
        val dialog = dialogInterface as BottomSheetDialog
        val bottomSheet = dialog.findViewById<View>(id)
        if (bottomSheet != null) {
            val behavior: BottomSheetBehavior<View?> = BottomSheetBehavior.from(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
