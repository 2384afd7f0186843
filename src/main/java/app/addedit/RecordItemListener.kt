/*
 * Handles the record action dialog: choosing a record opens its details from the fragment, while
 * cancelling closes the host unless the current entity arguments mark an edit.
 */
package app.addedit

import app.dialog.RecordActionDialog
import com.caltedor.android.model.RecordViewItem

class RecordItemListener(

        private val fragment: TelsaNiaFragment
) : RecordActionDialog.ActionListener {

    override fun onAction(item: RecordViewItem) {

        TelsaNiaFragment.openRecordDetails(fragment, item)
    }

    override fun onCanceled() {

        val entityConfig = fragment.viewModel.currentEntityArgs.value

        if (entityConfig != null) {
            if (!entityConfig.isEdit) {

                fragment.finishHost()
            }
        }

    }

}
