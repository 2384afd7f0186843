/*
 * Forwards the record list dialog's outcome to the fragment view model. A picked item passes its
 * additionalData cast to RecordData, and a cancel passes null.
 */
package addentity

import autosave.RecordDataListDialog
import com.caltedor.android.custom.paging.RecordData
import com.caltedor.android.model.RecordViewItem

class RecordSelectionListener(private val fragment: TelsaNiaBottomSheetFragment) : RecordDataListDialog.RecordSelectListener {
    override fun onRecordSelected(recordViewItem: RecordViewItem) {
        fragment.viewModel.recordSelected(recordViewItem.additionalData as RecordData)
    }

    override fun onCancelled() {
        fragment.viewModel.recordSelected(null)
    }
}
