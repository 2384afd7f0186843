/*
 * Forwards record picks from the list dialog to the view model, and a cancel passes null.
 * additionalData must be a RecordData or the cast throws.
 */
package com.caltedor.android.view.telsaNia

import autosave.RecordDataListDialog
import com.caltedor.android.custom.paging.RecordData
import com.caltedor.android.model.RecordViewItem

class RecordSelectionListener(private val activity: TelsaNiaActivity): RecordDataListDialog.RecordSelectListener {
    override fun onRecordSelected(item: RecordViewItem) {
        activity.getViewModel().recordSelected(item.additionalData as RecordData)
    }

    override fun onCancelled() {
        activity.getViewModel().recordSelected(null)
    }
}
