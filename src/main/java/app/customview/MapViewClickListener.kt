/*
 * Routes clicks on a map field view to one behaviour, chosen by the integer passed in at
 * construction. 0 reports an edit, and 1 previews the stored photo. 2 presses the action button
 * when nothing is stored, and any other number reports the field as deleted.
 */
package app.customview

import android.view.View
import android.widget.Button
import com.caltedor.android.R
import com.caltedor.android.custom.customviews.CustomLayoutMapView
import com.caltedor.android.view.capture.PhotoPreviewActivity

class MapViewClickListener(private val mapView: CustomLayoutMapView,
                           private val action:Int): View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0->{
                mapView.listener?.onFieldEdited(mapView.uiField)
            }
            1 -> {
                // view photo
                mapView.storedValue?.let {
                    // Blank stored values are skipped, so the preview only opens for a real path.
                    if(!it.isBlank())
                        PhotoPreviewActivity.start(mapView.context,it)
                }
            }
            2 -> {
                val value = mapView.storedValue
                // Null and empty both count as no value here, so a tap on an empty field acts like
                // a tap on its action button.
                if(value.isNullOrEmpty())
                    mapView.findViewById<Button>(R.id.actionButton).performClick()
            }
            else -> {
               mapView.listener?.onFieldDeleted(mapView.uiField)
            }
        }
    }
}
