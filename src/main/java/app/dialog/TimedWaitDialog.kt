package app.dialog

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/**
 * Shows a progress wheel for "TimeInSecond" seconds (argument), then dismisses itself and tells the
 * host activity, when it is an [EntityEventDialog], that the time is up.
 */
class TimedWaitDialog : DialogFragment() {

    /** Implemented by the host activity to act once the wait is over. */
    interface EntityEventDialog {
        fun onTimeout()
    }

    private val handler = Handler(Looper.getMainLooper())
    private val timeout = Runnable {
        (activity as? EntityEventDialog)?.onTimeout()
        dismissAllowingStateLoss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setView(ProgressBar(requireContext()))
            .create()

    override fun onStart() {
        super.onStart()
        handler.postDelayed(timeout, (arguments?.getLong("TimeInSecond") ?: 0L) * 1000)
    }

    override fun onStop() {
        handler.removeCallbacks(timeout)
        super.onStop()
    }
}
