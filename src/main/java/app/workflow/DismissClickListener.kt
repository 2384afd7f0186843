package app.workflow

import android.content.DialogInterface

/**
 * Dialog button listener that only closes the dialog.
 */
object DismissClickListener : DialogInterface.OnClickListener {
    @JvmField
    val DISMISS_FOURTH: DialogInterface.OnClickListener = this

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
