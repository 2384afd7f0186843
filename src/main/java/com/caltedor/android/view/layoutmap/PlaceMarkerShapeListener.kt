/*
 * A view-only pin listener for ViewPlaceMarkerActivity, where a tap only stops the pin bouncing.
 */
package com.caltedor.android.view.layoutmap

import com.caltedor.android.custom.customviews.layoutmap.LayoutMapView

import kotlinx.android.synthetic.main.activity_view_layout_map_view.layoutMapView

import app.map.pin.MapPin

class PlaceMarkerShapeListener(private val activity: ViewPlaceMarkerActivity) : LayoutMapView.PinClickListener {
    override fun onPinClicked(pin: MapPin) {
        activity.layoutMapView.setPinBouncing(pin, false)
    }

    /**
     * Left empty, so pins created here get no tag or styling.
     */
    override fun onPinCreated(pin: MapPin) {
        
    }
}
