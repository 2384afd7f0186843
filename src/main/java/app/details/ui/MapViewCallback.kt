/*
 * Pin listener for a map field. Pin creation is ignored, and a click stops the pin bouncing and
 * passes the map, field and record to the holder's listener4, doing nothing more if that is null.
 */
package app.details.ui

import app.map.pin.MapPin
import com.caltedor.android.custom.customviews.layoutmap.LayoutMapView
import com.caltedor.android.custom.paging.PagingItem
import com.caltedor.android.model.UIField

class MapViewCallback(
    val mapView: LayoutMapView,
    val holder: MapFieldViewHolder,
    val field: UIField,
    val pagingData: PagingItem
) : LayoutMapView.PinClickListener {
    override fun onPinCreated(pin: MapPin) {
        // no-op
    }

    override fun onPinClicked(pin: MapPin) {
        mapView.setPinBouncing(pin, false)
        holder.listener4?.bindField(mapView, field, pagingData)
    }
}
