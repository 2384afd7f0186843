/*
 * Callback that receives an IdentifyResult when an item is selected.
 */
package autosave

import app.workflow.IdentifyResult

internal interface ItemSelectionListener {
    fun onItemSelected(value: IdentifyResult)
}
