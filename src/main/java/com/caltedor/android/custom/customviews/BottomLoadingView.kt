package com.caltedor.android.custom.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.caltedor.android.R

class BottomLoadingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        const val NO_VALUE = 0
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_bottom_loading_view, this, true)
    }
}
