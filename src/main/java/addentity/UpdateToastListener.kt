/*
 * When any state is selected, dismisses the fragment and then shows a long toast with the
 * see_the_update string, using the fragment's context.
 */
package addentity

import android.widget.Toast
import com.caltedor.android.R
import com.caltedor.android.custom.CompositeAnimationView

class UpdateToastListener(private val fragment: TelsaNiaBottomSheetFragment) : CompositeAnimationView.OnStateSelectedListener {
    override fun onStateSelected(state: Int) {
        fragment.dismiss()
        Toast.makeText(
            fragment.requireContext(),
            fragment.getString(R.string.see_the_update),
            Toast.LENGTH_LONG
        ).show()
    }
}
