package app.base

import android.content.DialogInterface
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Opens a bottom-sheet dialog fully expanded when it is shown, while its fragment is still added.
 */
class DialogShowListener(private val fragment: Fragment) : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface) {
        if (!fragment.isAdded) return
        (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
