/*
 * Handles the record action dialog for a TelsaNiaFragment. Choosing a record shows a loading state
 * and checks the record out through the view model. Cancelling reports the queue limit, either
 * through an AutoSaveFragment host, or on the fragment itself followed by runSelsaRioWork.
 */
package app.addedit

import androidx.fragment.app.Fragment
import app.customview.FieldActionsListener
import app.dialog.RecordActionDialog
import com.caltedor.android.R
import com.caltedor.android.custom.CompositeAnimationView
import com.caltedor.android.custom.paging.PagingItem
import com.caltedor.android.model.RecordViewItem

class TelsaNiaUploadCallback(
    val  hostFragment: Fragment?,
    val addEditFragment: TelsaNiaFragment
):RecordActionDialog.ActionListener{
    override fun onAction(model: RecordViewItem) {

        (addEditFragment.requireView().findViewById<CompositeAnimationView>(
            R.id.statusView
        )).showState(0, addEditFragment.getString(R.string.str_loading_please_wait), null, null)
        @Suppress("UNCHECKED_CAST")
        addEditFragment.paging = PagingItem(model.additionalData as HashMap<String, Any?>?)
        addEditFragment.viewModel.checkOutRecord(addEditFragment.paging!!, null)
    }

    /***
     * When the user cancels the dialog
     */
    override fun onCanceled() {
        if(hostFragment is AutoSaveFragment){
            hostFragment.showMessage(addEditFragment.getString(R.string.queue_limit_exceeded))
        } else {
            addEditFragment.showStatusMessage(addEditFragment.getString(R.string.failed_to_save), addEditFragment.getString(R.string.queue_limit_exceeded))
            addEditFragment.runSelsaRioWork()
        }

    }

}
