/*
 * Ends the biometric update screen whichever way the record dialog closes: an action first opens
 * the record's details.
 */
package app.biometric

import app.dialog.RecordActionDialog

import com.caltedor.android.model.RecordViewItem
import com.caltedor.android.view.update.UpdateBiometricActivity

class BiometricRecordResultHandler (private val activity: UpdateBiometricActivity):
    RecordActionDialog.ActionListener {
    override fun onAction(item: RecordViewItem) {
        // The details screen is opened before finish, so the caller's activity is still alive when
        // it starts.
        UpdateBiometricActivity.openRecordDetails(activity, item)
        activity.finish()
    }

    override fun onCanceled() {
        activity.finish()
    }
}
