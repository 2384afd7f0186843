/*
 * Callback that MapMarkerListener calls with the map view, field and paging item when a pin is
 * clicked.
 */
package app.mapmarker

import com.caltedor.android.custom.customviews.layoutmap.LayoutMapView
import com.caltedor.android.custom.paging.PagingItem
import com.caltedor.android.model.UIField

interface FieldSelectListener {
    fun onFieldSelected(view: LayoutMapView, field: UIField, item: PagingItem)
}
