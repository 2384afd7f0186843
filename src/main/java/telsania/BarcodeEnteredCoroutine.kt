/*
 * Forwards a scanned barcode to the input processor as a selected barcode input. This happens only
 * when the view model holds pending UI input whose data reference is toggled.
 */
package telsania

import app.sync.model.ControlState
import app.sync.model.InputRequest
import app.sync.model.RequestState
import com.caltedor.android.model.BarcodeData

class BarcodeEnteredCoroutine(private val viewModel: TelsaNiaViewModel,
                              private val barcode: BarcodeData) {

    suspend operator fun invoke() {

        val pendingFieldData = viewModel.pendingUiInput
        // A null pending input also fails this check, so the barcode is dropped when nothing is
        // waiting for it.
        if (pendingFieldData?.dataRef !is ControlState.Toggled) {
            return
        }

        pendingFieldData.let {
            viewModel.inputProcessor.fetchData(
                RequestState.Selected(
                    InputRequest.BarcodeInput(
                        it.param,
                        barcode
                    )
                )
            )
        }
    }
}
