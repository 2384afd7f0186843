/*
 * Reacts to a cancelled wait dialog by detaching the fragment's identify observer and telling the
 * user that mandatory data is missing.
 */
package app.addedit

import app.dialog.WaitDialog
import com.caltedor.android.R

class CancelListener(private val fingerprint: Boolean, private val fragment : AutoSaveFragment
) : WaitDialog.CancelListener {
    override fun onCanceled() {
        // The constructor flag picks the response to detach from: fingerprint when true, face
        // otherwise.
        if (fingerprint) {
            fragment.viewModel.fingerprintIdentifyResponse.removeObserver(fragment.observer)
        } else {
            fragment.viewModel.faceIdentifyResponse.removeObserver(fragment.observer)
        }
        val msg = fragment.getString(R.string.mandatory_data_missing)
        fragment.showMessage(msg)
    }

}
