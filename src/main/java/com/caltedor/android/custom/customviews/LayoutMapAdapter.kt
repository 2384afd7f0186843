/*
 * Pin click handler for a LayoutMapView that stops a pin bouncing once it is tapped and does
 * nothing when a pin is created.
 */
package com.caltedor.android.custom.customviews

import com.caltedor.android.custom.customviews.layoutmap.LayoutMapView
import app.map.pin.MapPin

class LayoutMapAdapter(val mapView : LayoutMapView): LayoutMapView.PinClickListener {

    override fun onPinCreated(pinClicked: MapPin) {
    }

    override fun onPinClicked(pinClicked: MapPin) {
        // Passing false turns off bouncing only for the tapped pin.
        mapView.setPinBouncing(pinClicked, false)
    }
}
