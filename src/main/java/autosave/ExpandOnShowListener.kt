/*
 * Makes a BottomSheetDialog open fully expanded by finding its material sheet view and setting
 * that view's behavior state when shown. As an object, one instance can serve many dialogs.
 */
package autosave

import android.content.DialogInterface
import android.view.View

import com.caltedor.android.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

object ExpandOnShowListener : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface) {
        // Attaching this to any other dialog type makes the cast throw.
        val bottomSheetDialog = dialog as BottomSheetDialog
        bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
            .also { bottomSheet ->
                if (bottomSheet != null) {
                    BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
    }
}
