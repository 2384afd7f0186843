/*
 * Inflates a layout holding a title and a Google Maps MapView and exposes both, plus a zoom level
 * of 15f, for callers to drive.
 */
package com.caltedor.android.custom.customviews.searchlistviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.caltedor.android.R
import com.caltedor.android.model.ThemeCollection
import com.google.android.gms.maps.MapView

class CustomMapViewSearchList : ConstraintLayout {
    val titleText: AppCompatTextView
    @JvmField val mapView: MapView
    /**
     * Changing this has no effect inside this class, because nothing here reads it.
     */
    @JvmField var zoomLevel = 15f

    constructor(context: Context) : this(context, null, 0) {}
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, DEFAULT_VALUE) {}
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        LayoutInflater.from(context).inflate(R.layout.custom_map_view_search_list, this, true)
        titleText = findViewById<View>(R.id.tv1) as AppCompatTextView
        mapView = findViewById<View>(R.id.mapControl) as MapView
        ThemeCollection.applyTextStyleForAdd(context, titleText)
    }


    companion object {
        const val DEFAULT_VALUE = 0
    }
}
