/*
 * Receives the choice from the RecordDataListDialog that RecordFormObserver opens when an identify
 * request returns several records, and applies it exactly as the single-record path does.
 */
package app.addedit

import telsania.SelectedParentData
import autosave.RecordDataListDialog
import com.caltedor.android.R
import com.caltedor.android.model.RecordViewItem

class RecordSelectionCallback(val fragment: AutoSaveFragment) : RecordDataListDialog.RecordSelectListener {
    override fun onRecordSelected(recordViewItem: RecordViewItem) {
        fragment.setParentRecord(recordViewItem)
        fragment.viewModel.uiEvent.postValue(SelectedParentData(true, recordViewItem.recordID, fragment.parentTypeId))
    }

    override fun onCancelled() {
        // Closing the dialog without a choice sets no parent record.
        fragment.showMessage(fragment.getString(R.string.mandatory_data_missing))
    }
}
