/*
 * Receives the base map bitmap from Glide for a MapFieldViewHolder, swaps the loader for the map
 * and places the field's shape on it. When an icon URL is present, it starts a second Glide load,
 * and MapImageTarget adds the pin with that icon. Otherwise it adds a plain coloured pin here.
 */
package app.details.ui

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import app.customview.UriRequests
import app.workflow.ShapeGeometry
import app.workflow.ShapeGeometry.PointShape
import app.workflow.ShapeGeometry.PolylineShape
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.caltedor.android.R
import com.caltedor.android.custom.customviews.layoutmap.LayoutMapView
import com.caltedor.android.custom.paging.PagingItem
import com.caltedor.android.model.UIField
import app.ui.state.FieldView

class MapContainerImageTarget(
    val holder: MapFieldViewHolder,
    val fieldView: FieldView,
    val mapView: LayoutMapView,
    val imageUrl: String,
    val shape: ShapeGeometry?,
    val colorHex: String,
    val field: UIField,
    val pagingData: PagingItem
) : CustomTarget<Bitmap>() {
    /**
     * Nothing is undone on clear, so the image already handed to mapView stays in place.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
        // no-op
    }

    override fun onResourceReady(resource: Bitmap, anim: Transition<in Bitmap>?) {
        holder.loaderView.visibility = View.GONE
        holder.mapContainer.visibility = View.VISIBLE
        // MapFieldViewHolder hides the modify container at bind time. It is shown only once the
        // map has loaded and the field is editable.
        if (fieldView.editable) {
            holder.modifyContainer.visibility = View.VISIBLE
        }
        // The image is set before any pin is added, so pins land on the loaded map. Pin clicks go
        // to MapViewCallback, which forwards them to the holder.
        mapView.setupImage(resource, MapViewCallback(mapView, holder, field, pagingData))
        if (imageUrl.isNotEmpty()) {
            // The icon request uses the same placeholder and 20000 ms timeout as the map request.
            // The icon URL is also passed on as the pin's label.
            val requestBuilder = Glide.with(holder.context).asBitmap()
            requestBuilder
                .apply(
                    UriRequests.buildUriRequest(
                        imageUrl,
                        requestBuilder,
                        R.drawable.photo_placeholder
                    ).timeout(20000)
                )
                .into(
                    MapImageTarget(
                        shape,
                        mapView,
                        colorHex,
                        imageUrl
                    )
                )

        } else {
            // Only PointShape and PolylineShape produce a pin, so a null shape leaves the map
            // without one.
            if (shape is PointShape) {
                mapView.addRectPin(
                    shape.x,
                    shape.y,
                    Color.parseColor(colorHex)
                )
            } else if (shape is PolylineShape) {
                mapView.addPolygonPin(
                    shape.points,
                    Color.parseColor(colorHex)
                )
            }
        }
    }
}
