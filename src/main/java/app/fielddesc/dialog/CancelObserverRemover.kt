/*
 * On wait-dialog cancel, detaches owner's faceObserver from the delta or search live data, chosen
 * by isDelta, then toasts a missing-data message.
 */
package app.fielddesc.dialog

import app.dialog.WaitDialog
import com.caltedor.android.R

class CancelObserverRemover(val isDelta: Boolean, val owner: ScheduleDetailDialog) : WaitDialog.CancelListener {
    override fun onCanceled() {
        if (isDelta) owner.viewModel.deltaResultLiveData.removeObserver(owner.faceObserver) else owner.viewModel.searchResultLiveData.removeObserver(owner.faceObserver)
        ToastHelper.showToast(owner, R.string.mandatory_data_missing, 0)
    }
}
