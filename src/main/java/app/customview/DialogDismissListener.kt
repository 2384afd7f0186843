/*
 * Callback for a dismissed dialog fragment; both arguments may be null.
 */
package app.customview

import android.content.DialogInterface
import androidx.fragment.app.DialogFragment

interface DialogDismissListener {
    fun onDialogDismissed(dialog: DialogFragment?, dialogInterface: DialogInterface?)
}
