/*
 * Closes the biometric update screen when the composite animation reports any state; the state
 * value is ignored.
 */
package app.biometric

import com.caltedor.android.custom.CompositeAnimationView
import com.caltedor.android.view.update.UpdateBiometricActivity

class BiometricAnimationEndFinisher (private val activity: UpdateBiometricActivity) :
    CompositeAnimationView.OnStateSelectedListener {
    override fun onStateSelected(state: Int) {
        activity.finish()
    }
}
