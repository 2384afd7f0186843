/*
 * Adapts a plain lambda to the state-selected listener, running it for any state and ignoring the
 * state value.
 */
package app.ui.click

import com.caltedor.android.custom.CompositeAnimationView

class ActionCallback(private val action: () -> Unit) : CompositeAnimationView.OnStateSelectedListener {

    override fun onStateSelected(state: Int) {
        action()
    }
}
