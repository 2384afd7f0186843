/*
 * Handles taps on a DescriptionLayoutMapView, and the action code given at construction picks the
 * response.
 */
package app.ui.callbacks

import android.view.View
import android.widget.Button
import com.caltedor.android.R
import com.caltedor.android.custom.fielddescriptionview.DescriptionLayoutMapView
import com.caltedor.android.view.capture.PhotoPreviewActivity

class DescriptionClickListener(
    private val descriptionLayout: DescriptionLayoutMapView,
    private val action: Int
): View.OnClickListener {

    override fun onClick(v: View?) {
        // action 0 opens the photo preview, any other value triggers the action button
        when(action){
            0 -> {
                val image = descriptionLayout.mapValue
                // A whitespace-only value such as three spaces counts as blank, so no preview
                // opens.
                if (image != null && !image.isBlank()) {
                    PhotoPreviewActivity.start(descriptionLayout.getContext(), image, isEditable = false)
                }
            }
            else -> {
                val value = descriptionLayout.mapValue
                // This uses isEmpty rather than isBlank, so a value of three spaces stops the
                // click here, even though it also opens no preview when the action is 0.
                if (value == null || value.isEmpty()) {
                    //perform click only if the value is empty
                    descriptionLayout.findViewById<Button>(R.id.actionButton).performClick()
                }
            }
        }
    }
}
