package app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Themed bottom sheet whose view is the layout [layoutId]; when shown it opens expanded at the
 * height [adjustHeight] makes of the screen's height.
 */
abstract class BaseSettingsDialogFragment : ThemedBaseFragment() {
    abstract val layoutId: Int

    /** The sheet's height for the given screen height; the whole height unless overridden. */
    open fun adjustHeight(height: Int): Int = height

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.cloneInContext(ContextThemeWrapper(requireActivity(), themeStyle))
            .inflate(layoutId, container, false)

    override fun onStart() {
        super.onStart()
        val sheet = (dialog as? BottomSheetDialog)
            ?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) ?: return
        val height = adjustHeight(resources.displayMetrics.heightPixels)
        sheet.layoutParams = sheet.layoutParams.apply { this.height = height }
        BottomSheetBehavior.from(sheet).apply {
            peekHeight = height
            state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
