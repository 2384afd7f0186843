/*
 * Forwards the PIN to the input processor as a selected PIN input only while the pending input is
 * Ready; otherwise it is ignored.
 */
package telsania

import app.sync.model.ControlState
import app.sync.model.InputRequest
import app.sync.model.RequestState

/**
 * Provides PIN string.
 *
 * @param pin Entered PIN.
 */
suspend fun TelsaNiaViewModel.enterPin(pin: String) {

    val dataRef = pendingUiInput?.dataRef

    if (dataRef is ControlState.Ready) {
        val param = pendingUiInput!!.param
        val nfcInput = InputRequest.PinInput(param, pin)
        inputProcessor.fetchData(RequestState.Selected(nfcInput))
    }
}
