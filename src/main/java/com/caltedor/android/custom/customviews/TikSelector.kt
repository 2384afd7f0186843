/*
 * Circular selection indicator that switches between a checked and an unchecked look. It inflates
 * its own layout once, and callers then set its state with setSelectedView.
 */
package com.caltedor.android.custom.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.caltedor.android.R

/**
 * JvmOverloads provides the Java constructors with one, two and three arguments, including the one
 * used when inflating from XML.
 */
class TikSelector @JvmOverloads constructor(context: Context,
                                            attrs: AttributeSet? = null,
                                            defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val selectedLayout : LinearLayout
    val selectedImageView : ImageView

    init {
        val selectionView = LayoutInflater.from(context).inflate(R.layout.tik_selector_layout, this, true)
        selectedLayout = selectionView.findViewById(R.id.selectorLayout)
        selectedImageView = selectionView.findViewById(R.id.selectedImageView)
    }

    fun setSelectedView(status: Boolean) {
        // INVISIBLE rather than GONE, so the check mark keeps its space and the circle does not
        // resize between states.
        selectedImageView.visibility = if(status) View.VISIBLE else View.INVISIBLE
        selectedLayout.setBackgroundResource(if(status) R.drawable.settings_item_checkbox_bg_circle else R
                .drawable.settings_item_uncheckbox_bg_circle)
    }

}
