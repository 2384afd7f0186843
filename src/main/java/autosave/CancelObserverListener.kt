/*
 * When the wait dialog is cancelled, detaches the records observer from the face or finger search
 * response, then reruns the search.
 */
package autosave

import app.dialog.WaitDialog

internal class CancelObserverListener(private val isSaveEvent: Boolean, private val dialog: AutoSaveSearchDialog): WaitDialog.CancelListener {
    override fun onCanceled() {
        if (isSaveEvent) dialog.viewModel.faceSearchResponse.removeObserver(dialog.recordsObserver)
        else dialog.viewModel.fingerSearchResponse.removeObserver(dialog.recordsObserver)
        dialog.performSearch()
    }
}
