/*
 * Runs the supplied lambda whenever any animation state is selected, ignoring the state value.
 */
package addentity

import com.caltedor.android.custom.CompositeAnimationView

class ActionAnimationListener(private val action: () -> Unit) : CompositeAnimationView.OnStateSelectedListener {
    override fun onStateSelected(state: Int) {
        action()
    }
}
