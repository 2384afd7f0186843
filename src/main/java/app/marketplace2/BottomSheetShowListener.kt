/*
 * When a bottom sheet dialog is shown, finds its sheet view and forces it to the fully expanded
 * state. The cast means it must only be attached to BottomSheetDialog instances.
 */
package app.marketplace2

import android.content.DialogInterface
import android.view.View
import com.caltedor.android.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

object BottomSheetShowListener : DialogInterface.OnShowListener {
    override fun onShow(dialogInterface: DialogInterface) {
        val d = dialogInterface as BottomSheetDialog
        val bottomSheet = d.findViewById<View>(R.id.design_bottom_sheet)
        // If the sheet view is not found, the sheet keeps its default state.
        bottomSheet?.let { BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED }
    }
}
