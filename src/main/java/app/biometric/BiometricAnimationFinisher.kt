/*
 * Finishes the biometric update activity on any selected animation state, whatever its value.
 */
package app.biometric

import com.caltedor.android.custom.CompositeAnimationView
import com.caltedor.android.view.update.UpdateBiometricActivity

class BiometricAnimationFinisher (private val activity: UpdateBiometricActivity)
    : CompositeAnimationView.OnStateSelectedListener {
    override fun onStateSelected(state: Int) {
        activity.finish()
    }
}
