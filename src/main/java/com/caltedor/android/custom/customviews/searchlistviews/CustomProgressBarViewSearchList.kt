/*
 * Inflates a layout with a slider and a value text. No setters are provided, so the layout's own
 * state is what appears.
 */
package com.caltedor.android.custom.customviews.searchlistviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.caltedor.android.R
import com.google.android.material.slider.Slider

class CustomProgressBarViewSearchList : ConstraintLayout {
    constructor(context: Context) : this(context, null, 0) {}
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {}
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        LayoutInflater.from(context)
            .inflate(R.layout.custom_progress_bar_view_search_list, this, true)
        // Both views are looked up into local variables only, so nothing in the class keeps or
        // changes them after construction.
        val progress = findViewById<View>(R.id.slider) as Slider
        val tv_progress_value = findViewById<View>(R.id.tvProgressValue) as AppCompatTextView
    }
}
