/*
 * Reacts to the record dialog by finishing the biometric update activity; a chosen item first
 * opens its record details.
 */
package app.biometric

import app.dialog.RecordActionDialog

import com.caltedor.android.model.RecordViewItem
import com.caltedor.android.view.update.UpdateBiometricActivity

class BiometricRecordResultListener(private val activity: UpdateBiometricActivity) :
    RecordActionDialog.ActionListener {
    override fun onAction(itemClicked: RecordViewItem) {
        UpdateBiometricActivity.openRecordDetails(activity, itemClicked)
        activity.finish()
    }

    override fun onCanceled() {
        activity.finish()
    }
}
