package app.biometric

import com.caltedor.android.custom.CompositeAnimationView
import com.caltedor.android.view.update.UpdatePictureActivity

/**
 * Finishes the picture update activity as soon as the animation reports any state.
 */
class PictureAnimationFinisher (private val activity: UpdatePictureActivity)
    : CompositeAnimationView.OnStateSelectedListener {
        override fun onStateSelected(state: Int) {
            activity.finish()
    }
}
