package app.biometric

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import com.caltedor.android.R
import com.caltedor.android.custom.CompositeAnimationView
import com.caltedor.android.model.BaseApiResponse
import com.caltedor.android.view.update.UpdatePictureActivity

/**
 * Observes the picture screen's view model. Kind 0 receives the local picture path and shows the
 * edit button only while there is one; kind 1 receives the result of the picture update and shows
 * it on the loader layer, finishing the screen once the state is dismissed.
 */
class PictureObserver(private val activity: UpdatePictureActivity, private val kind: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> activity.findViewById<View>(R.id.imageEditButton).visibility =
                if (value == null) View.GONE else View.VISIBLE
            else -> {
                val response = value as BaseApiResponse? ?: return
                val loaderLayer = activity.findViewById<CompositeAnimationView>(R.id.loaderLayer)
                if (response.success) {
                    activity.setResult(Activity.RESULT_OK, Intent())
                    loaderLayer.showState(1, activity.getString(R.string.update_successful), PictureAnimationFinisher(activity), null)
                } else {
                    loaderLayer.showState(-1, activity.getString(R.string.failed_to_update), PictureAnimationFinisher(activity), response.message)
                }
            }
        }
    }
}
