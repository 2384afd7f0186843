/*
 * Inflates a layout with a no-data label, a progress bar and a map container frame, and exposes
 * them for the caller to fill. It also holds a FieldSelectListener set through its
 * setOnClickListener overload.
 */
package com.caltedor.android.custom.customviews.searchlistviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.caltedor.android.R
import com.caltedor.android.model.ThemeCollection
import app.mapmarker.FieldSelectListener

class CustomPlaceMarkerViewSearchList : LinearLayout {
    @JvmField var listener: FieldSelectListener? = null
    lateinit var noDataText: TextView
    lateinit var progressBar: ProgressBar
    lateinit var mapContainer: FrameLayout

    constructor(context: Context) : this(context, null, 0) {}

    /**
     * Uses DEFAULT_VALUE, 0, as the style, the same as the one-argument constructor.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(
        context,
        attrs,
        DEFAULT_VALUE
    ) {}

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        // With attachToRoot set to true, inflate returns this view, so the lookups below search
        // this view's children.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.custom_place_marker_view_search_list, this, true)
        noDataText = view.findViewById<View>(R.id.noDataTv) as TextView
        progressBar = view.findViewById<View>(R.id.progressBar) as ProgressBar
        mapContainer = view.findViewById<View>(R.id.mapContainer) as FrameLayout
        ThemeCollection.applyTextStyleForDetails(context, noDataText)
    }

    /**
     * This overload takes a FieldSelectListener and only stores it in the field above.
     */
    fun setOnClickListener(listener: FieldSelectListener) {
        this.listener = listener
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
