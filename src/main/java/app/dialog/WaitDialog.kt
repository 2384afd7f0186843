package app.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment

/**
 * Shows a spinner with the "Message" argument while a long request runs. With the "Cancelable"
 * argument true it also shows a cancel button, which closes the dialog and tells [listener].
 */
class WaitDialog : DialogFragment() {

    /** Told when the user cancels the wait. */
    interface CancelListener {
        fun onCanceled()
    }

    @JvmField
    var listener: CancelListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val padding = (16 * resources.displayMetrics.density).toInt()
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            setPadding(padding, padding, padding, padding)
        }
        root.addView(ProgressBar(context))
        root.addView(TextView(context).apply {
            gravity = Gravity.CENTER
            text = arguments?.getString("Message") ?: ""
        })
        val cancelable = arguments?.getBoolean("Cancelable", false) ?: false
        if (cancelable) {
            root.addView(Button(context).apply {
                setText(android.R.string.cancel)
                setOnClickListener(CancelClickListener(cancelable, this@WaitDialog))
            })
        }
        return root
    }
}
