package app.base

import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

/**
 * Dialog fragment whose window spans the full screen width once it starts.
 */
open class FullWidthDialogFragment : DialogFragment() {
    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
