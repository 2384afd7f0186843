/*
 * Binds a place-marker field. It reads the stored shape string and the Color, MapUrl and Icon
 * attributes from the record, builds a LayoutMapView and loads the map image with Glide.
 * MapContainerImageTarget finishes the load by revealing the map and pinning the shape, sometimes
 * through a second icon load in MapImageTarget. Pin clicks reach MapViewCallback, which calls this
 * holder's listener4. The views are public because those classes toggle loaderView, mapContainer
 * and modifyContainer directly.
 */
package app.details.ui

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.customview.UriRequests
import app.editor.ActionClickListener
import app.fields.FieldAttributes
import app.form.FieldUtils
import app.ui.state.FieldView
import app.ui.state.FieldView.PlaceMarkerView
import app.ui.util.getFieldLabel
import app.callback.RowClickListener
import app.util.ResourceUtils
import app.workflow.ShapeGeometry
import com.bumptech.glide.Glide
import com.caltedor.android.R
import com.caltedor.android.custom.customviews.layoutmap.LayoutMapView
import com.caltedor.android.custom.paging.PagingItem
import com.caltedor.android.model.ThemeCollection
import com.caltedor.android.model.UIField

/**
 * Map field view holder: shows the field's layout map image with its stored shape pinned on it,
 * or an empty state when no map is set.
 */
class MapFieldViewHolder(itemView: View, viewType: Int) :
    BaseTextHolder<Any>(itemView, viewType) {

    val label: TextView = itemView.findViewById(R.id.lbl)
    val noDataText: TextView = itemView.findViewById(R.id.noDataTv)
    val mapContainer: FrameLayout = itemView.findViewById(R.id.mapContainer)
    val loaderView: View = itemView.findViewById(R.id.loaderView)
    /**
     * Hidden on every bind, then shown by MapContainerImageTarget once the map loads for an
     * editable field.
     */
    val modifyContainer: View = itemView.findViewById(R.id.modifyContainer)
    val imageContainer: View = itemView.findViewById(R.id.imageContainer)
    val changeButton: TextView = itemView.findViewById(R.id.changeButton)
    val crossButton: ImageView = itemView.findViewById(R.id.crossButton)
    val editIcon: ImageView = itemView.findViewById(R.id.edit)

    init {
        ThemeCollection.applyLabelStyleForDetails(label.context, label)
        ThemeCollection.applyTextStyleForDetails(label.context, noDataText)
    }

    override fun setData2(data: Any) {
        val fieldView = data as FieldView
        super.setData2(fieldView)
        val field: UIField = fieldView.uiField
        // The cast requires a PlaceMarkerView. Its record holds the row's values keyed by field
        // name.
        val fieldData: PagingItem = (fieldView as PlaceMarkerView).record
        label.text = field.getFieldLabel(context, false)
        modifyContainer.visibility = View.GONE
        changeButton.visibility =
            if (fieldView.editable) View.VISIBLE else View.GONE
        // The stored value must be null or a String, or the cast fails. Null or an empty string
        // shows the add state.
        if (fieldData[field.name] == null || (fieldData[field.name] as String).isEmpty()) {
            this.showAddState()
        } else {
            val value: String = fieldData[field.name] as String
            // Missing attributes become empty strings. shape is nullable, and a null shape draws
            // no pin later.
            val shape: ShapeGeometry? = FieldUtils.parseShape(value)
            val colorHex =
                FieldAttributes.getAttributeValue(field, "Color", fieldData)?.toString() ?: ""
            val mapUrl =
                FieldAttributes.getAttributeValue(field, "MapUrl", fieldData)?.toString() ?: ""
            val imageUrl =
                FieldAttributes.getAttributeValue(field, "Icon", fieldData)?.toString() ?: ""
            // A stored value with a blank map URL still shows the add state.
            if (!mapUrl.isBlank()) {
                changeButton.setText(R.string.change)
                noDataText.visibility = View.GONE
                // The loader stays visible and the map hidden until the Glide target reports the
                // bitmap.
                loaderView.visibility = View.VISIBLE
                mapContainer.visibility = View.GONE
                imageContainer.setBackgroundColor(
                    ResourceUtils.getColor(
                        context.resources,
                        R.color.app_bg_color,
                        null
                    )
                )
                val mapView = LayoutMapView(mapContainer.context)
                // -1 is MATCH_PARENT for width and height, so the map fills its container.
                val params = FrameLayout.LayoutParams(-1, -1)
                mapContainer.addView(mapView, params)
                mapView.setEditable(false)
                mapView.isZoomEnabled = false
                val requestBuilder = Glide.with(context).asBitmap()
                // The request uses a placeholder and a 20000 ms timeout. The target receives
                // everything it needs to finish the display without reading the field again.
                requestBuilder
                    .apply(
                        UriRequests.buildUriRequest(
                            mapUrl,
                            requestBuilder,
                            R.drawable.photo_placeholder
                        ).timeout(20000)
                    )
                    .into(
                        MapContainerImageTarget(
                            this,
                            fieldView,
                            mapView,
                            imageUrl,
                            shape,
                            colorHex,
                            field,
                            fieldData
                        )
                    )
                mapView.setOnClickListener(
                    ActionClickListener(
                        this,
                        mapView,
                        field,
                        fieldData
                    )
                )
            } else {
                showAddState()
            }
        }
        // Clearing is offered only for editable, non-mandatory fields; for example, editable with
        // mandatory true hides the cross.
        crossButton.visibility =
            if (fieldView.editable && !field.mandatory) View.VISIBLE else View.GONE
        // Both buttons share FieldActionListener and are told apart by code 0 for the cross and 1
        // for change or add.
        crossButton.setOnClickListener(FieldActionListener(this, field, 0))
        editIcon.setOnClickListener(RowClickListener(fieldData, field, this))
        changeButton.setOnClickListener(FieldActionListener(this, field, 1))
    }

    /**
     * Empty state for a missing value or a blank map URL. The button reads add new, and the
     * container background is removed.
     */
    fun showAddState() {
        changeButton.setText(R.string.add_new)
        imageContainer.background = null
        mapContainer.visibility = View.GONE
        loaderView.visibility = View.GONE
        noDataText.visibility = View.VISIBLE
    }

    companion object {

        const val DEFAULT_VALUE = 0
    }
}
