/*
 * Handles a pick from the record list dialog by loading the owner's parent data when the picked
 * record ID equals the dialog's extraId, and otherwise warning by toast.
 */
package app.fielddesc.dialog

import android.widget.Toast
import autosave.RecordDataListDialog
import com.caltedor.android.R
import com.caltedor.android.model.RecordViewItem
import com.caltedor.android.model.UISchema

class RecordSelectionHandler(val dialog: ScheduleDetailDialog, val uiSchema: UISchema?) : RecordDataListDialog.RecordSelectListener {
    override fun onRecordSelected(recordViewItem: RecordViewItem) {
        if (dialog.extraId == recordViewItem.recordID) {
            // The !! asserts mean extraId and parentTypeId must be non-null whenever the IDs
            // match.
            dialog.viewModel.loadParentData(dialog.extraId!!, dialog.parentTypeId!!)
        } else {
            // Null extraTitle or schema title is filled in as an empty string.
            Toast.makeText(dialog.requireContext(), dialog.getString(R.string.same_person_not_found, dialog.extraTitle
                    ?: "", uiSchema?.title
                    ?: ""), Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Cancelling the selection deliberately does nothing here.
     */
    override fun onCancelled() {

    }
}
