package app.task

import android.view.View
import androidx.fragment.app.DialogFragment
import app.dialog.QrCodeDialog

/**
 * Delayed step that a dialog posts on its handler: an option sheet closes itself once the chosen
 * value has been passed on; the QR dialog shows its share button once the code image is set.
 */
class ScheduledRunnable private constructor(private val action: () -> Unit) : Runnable {

    constructor(dialog: DialogFragment) : this({ dialog.dismiss() })

    constructor(dialog: QrCodeDialog) : this({ dialog.shareButton.visibility = View.VISIBLE })

    override fun run() = action()
}
