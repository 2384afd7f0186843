/*
 * Dismisses the given bottom sheet fragment whenever any animation state is selected.
 */
package addentity

import com.caltedor.android.custom.CompositeAnimationView

class DismissAnimationListener(private val fragment: TelsaNiaBottomSheetFragment) : CompositeAnimationView.OnStateSelectedListener {
    override fun onStateSelected(state: Int) {
        fragment.dismiss()
    }
}
