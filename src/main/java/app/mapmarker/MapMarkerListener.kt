/*
 * Pin click handler that MarkerLoadTarget gives to the map view: a click stops that pin bouncing,
 * then passes the bound field and paging item to the search list's listener, and does nothing
 * further when no listener is set.
 */
package app.mapmarker

import app.map.pin.MapPin
import com.caltedor.android.custom.customviews.layoutmap.LayoutMapView
import com.caltedor.android.custom.customviews.searchlistviews.CustomPlaceMarkerViewSearchList
import com.caltedor.android.custom.paging.PagingItem
import com.caltedor.android.model.UIField

class MapMarkerListener(
    private val view: LayoutMapView,
    private val list: CustomPlaceMarkerViewSearchList,
    private val field: UIField,
    private val item: PagingItem
) : LayoutMapView.PinClickListener {

    override fun onPinClicked(pin: MapPin) {
        view.setPinBouncing(pin, false)
        list.listener?.onFieldSelected(view, field, item)
    }

    override fun onPinCreated(pin: MapPin) {}
}
