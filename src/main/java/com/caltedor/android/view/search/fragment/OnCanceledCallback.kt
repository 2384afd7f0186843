/*
 * When the wait dialog is cancelled, stops observing the pending face or finger search response,
 * then closes the screen if biometrics are mandatory, or otherwise runs an ordinary search.
 */
package com.caltedor.android.view.search.fragment

import app.dialog.WaitDialog

class OnCanceledCallback(
    private val faceSearch: Boolean,
    private val fragment: EntitySearchFragment
) : WaitDialog.CancelListener {
    override fun onCanceled() {
        if (faceSearch) {
            fragment.viewModel.faceSearchResponse.removeObserver(fragment.bioRequestObserver)
        } else {
            fragment.viewModel.fingerSearchResponse.removeObserver(fragment.bioRequestObserver)
        }
        if (fragment.biometricMandatory) {
            fragment.closeScreen()
        } else {
            fragment.performSearch()
        }
    }
}
