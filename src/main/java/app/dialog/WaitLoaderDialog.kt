package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.fragment.app.DialogFragment

/** A spinner shown over the screen while something loads; the caller shows and dismisses it. */
class WaitLoaderDialog : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val padding = (24 * resources.displayMetrics.density).toInt()
        return FrameLayout(requireContext()).apply {
            setPadding(padding, padding, padding, padding)
            addView(ProgressBar(context))
        }
    }
}
