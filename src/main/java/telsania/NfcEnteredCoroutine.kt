/*
 * Forwards an NFC message to the input processor as a selected NFC input only while the pending
 * input is Submitted; otherwise it is dropped.
 */
package telsania

import app.sync.model.ControlState
import app.sync.model.InputRequest
import app.sync.model.RequestState
import app.workflow.MessageParcel

/**
 * Provides NFC message parcel.
 *
 */
suspend fun TelsaNiaViewModel.nfcEntered(nfc: MessageParcel) {

    val dataRef = pendingUiInput?.dataRef

    if (dataRef is ControlState.Submitted) {
        val param = pendingUiInput!!.param
        val nfcInput = InputRequest.NfcInput(param, nfc)
        inputProcessor.fetchData(RequestState.Selected(nfcInput))
    }
}
