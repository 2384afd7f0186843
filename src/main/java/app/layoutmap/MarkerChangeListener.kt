/*
 * Makes a newly created pin the activity's marker, gives it the current colour and shape choices,
 * and opens the icon list dialog.
 */
package app.layoutmap

import com.caltedor.android.R
import com.caltedor.android.custom.customviews.layoutmap.LayoutMapView
import com.caltedor.android.view.layoutmap.AddEditPlaceMarkerActivity
import app.map.pin.MapPin

class MarkerChangeListener(val activity: AddEditPlaceMarkerActivity) : LayoutMapView.PinClickListener {
    override fun onPinCreated(pin: MapPin) {
        activity.findViewById<LayoutMapView>(R.id.layoutMapView).setPinSelected(pin, true)
        activity.marker = pin
        activity.findViewById<LayoutMapView>(R.id.layoutMapView).addPinView(
            pin.apply {
                this.size = activity.selectedColor
                this.sortOrder = activity.selectedShape.pinType
            }
        )
        activity.showIconListDialog()
    }

    /**
     * Clicks on existing pins are ignored.
     */
    override fun onPinClicked(pin: MapPin) {
    }
}
