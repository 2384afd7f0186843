/*
 * When any state is selected, wraps the record held by a successful result in a SingleEvent and
 * sets it on the fragment view model's saveEvent. The holder must be a SuccessResult, or the cast
 * throws.
 */
package addentity

import app.event.Result
import app.event.SingleEvent
import app.event.SuccessResult
import app.form.ParamSaveRecord
import com.caltedor.android.custom.CompositeAnimationView

class DataSelectionListener(
    private val fragment: TelsaNiaBottomSheetFragment,
    private val dataHolder: Result<ParamSaveRecord>
) : CompositeAnimationView.OnStateSelectedListener {

    override fun onStateSelected(state: Int) {
        fragment.viewModel.saveEvent.value = SingleEvent((dataHolder as SuccessResult<ParamSaveRecord>).data)
    }
}
