/*
 * Calls finishWithCancel on the given activity whenever any animation state is selected, ignoring
 * the state value.
 */
package addentity

import com.caltedor.android.custom.CompositeAnimationView
import com.caltedor.android.view.telsaNia.TelsaNiaActivity

class ActivityAnimationListener(private val activity: TelsaNiaActivity) : CompositeAnimationView.OnStateSelectedListener {
    override fun onStateSelected(state: Int) {
        activity.finishWithCancel()
    }
}
