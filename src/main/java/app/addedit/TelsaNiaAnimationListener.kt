/*
 * Closes the host of the given TelsaNiaFragment whenever the animation view reports any selected
 * state.
 */
package app.addedit

import com.caltedor.android.custom.CompositeAnimationView

class TelsaNiaAnimationListener(private val fragment:TelsaNiaFragment):CompositeAnimationView.OnStateSelectedListener{
    override fun onStateSelected(state: Int) {
        fragment.finishHost()
    }
}
