/*
 * Invokes the given lambda on every animation state selection, whatever the state value.
 */
package addentity

import com.caltedor.android.custom.CompositeAnimationView

class CallbackAnimationListener(private val action: () -> Unit) : CompositeAnimationView.OnStateSelectedListener {
    override fun onStateSelected(state: Int) {
        action()
    }
}
