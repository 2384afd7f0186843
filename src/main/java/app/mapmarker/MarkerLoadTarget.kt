/*
 * Reacts to the base map image loading for a place-marker search list. It hides the progress bar,
 * shows the map container and sets the bitmap as the map image, with a MapMarkerListener bound to
 * the field and item. It then places the field's pin: at once and plain when url is empty, or
 * through a second Glide bitmap request into MarkerImageTarget, which adds the pin with or without
 * that image.
 */
package app.mapmarker

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import app.customview.UriRequests
import app.workflow.ShapeGeometry
import b7.c_2
import c7.d_2
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.caltedor.android.R
import com.caltedor.android.custom.customviews.layoutmap.LayoutMapView
import com.caltedor.android.custom.customviews.searchlistviews.CustomPlaceMarkerViewSearchList
import com.caltedor.android.custom.paging.PagingItem
import com.caltedor.android.model.UIField

class MarkerLoadTarget(
    private val list: CustomPlaceMarkerViewSearchList,
    private val view: LayoutMapView,
    private val url: String,
    private val shape: ShapeGeometry,
    private val color: String,
    private val field: UIField,
    private val item: PagingItem
) : c_2<Any>() {

    override fun k(placeholder: Drawable?) {
    }

    override fun d(resource: Any, transition: d_2<in Any>?) {

        val bitmap = resource as Bitmap

        list.progressBar.visibility = View.GONE
        list.mapContainer.visibility = View.VISIBLE

        view.setupImage(bitmap, MapMarkerListener(view, list, field, item))

        if (url.isNotEmpty()) {

            val provider = Glide.with(list.context)
            // This unchecked cast lets the Bitmap request fit MarkerImageTarget's c_2<Any>;
            // nothing checks it at runtime.
            @Suppress("UNCHECKED_CAST") val requestBuilder = provider.asBitmap() as RequestBuilder<Any>

            val builder = UriRequests.buildUriRequest(url, requestBuilder, R.drawable.photo_placeholder)

            requestBuilder.apply(builder.u(20000)).into(
                MarkerImageTarget(shape, view, color, url)
            )

        } else {
            // Color.parseColor throws IllegalArgumentException for a color string it cannot parse,
            // both here and in MarkerImageTarget.
            when (shape) {
                is ShapeGeometry.PointShape -> {
                    view.addRectPin(
                        shape.x, shape.y, Color.parseColor(color)
                    )
                }

                is ShapeGeometry.PolylineShape -> {
                    view.addPolygonPin(
                        shape.points,
                        Color.parseColor(color)
                    )
                }
                else -> {}
            }
        }

    }
}
