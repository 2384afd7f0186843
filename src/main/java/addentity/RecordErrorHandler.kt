/*
 * Chooses how the bottom sheet reacts to a failed record result, based on its exception type.
 * RecordNotFoundWithPin dismisses the sheet only when the entity args are hidden. NoRecordSelected
 * dismisses when the args are hidden and otherwise reruns onViewCreated with the stored view and
 * state. Any other exception dismisses the sheet.
 */
package addentity

import android.os.Bundle
import android.view.View
import app.sync.model.ResultState
import com.caltedor.android.model.NoRecordSelected
import com.caltedor.android.model.RecordNotFoundWithPin

class RecordErrorHandler(
    private val result: ResultState,
    private val fragment: TelsaNiaBottomSheetFragment,
    private val view: View,
    private val savedState: Bundle?
) : () -> Unit {

    override fun invoke() {
        // The result must be a Failure; any other state makes this cast throw.
        when (val exception = (result as ResultState.Failure).exception) {
            is RecordNotFoundWithPin -> {
                val args = fragment.viewModel.entityArgs
                if (args != null && args.isHidden) {
                    fragment.dismiss()
                }
            }
            is NoRecordSelected -> {
                val args = fragment.viewModel.entityArgs
                if (args != null && args.isHidden) {
                    fragment.dismiss()
                } else {
                    fragment.onViewCreated(view, savedState)
                }
            }
            else -> fragment.dismiss()
        }
    }
}
