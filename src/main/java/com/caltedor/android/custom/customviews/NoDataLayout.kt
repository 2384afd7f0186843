/*
 * Empty-state view that shows an icon and a message and can be set up from XML attributes.
 */
package com.caltedor.android.custom.customviews

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import com.caltedor.android.R

class NoDataLayout : FrameLayout {
    /**
     * Each shorter constructor passes null attributes and a zero default style, so every path runs
     * the three-argument body.
     */
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // Inflated with attachToRoot false and then added by hand, so the inflated root sits as
        // the one child of this frame.
        val layout = LayoutInflater.from(context).inflate(R.layout.no_data_layout, this, false)
        addView(layout)

        val a: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.NoDataLayout)
        // Without android:text in XML, the message falls back to the sorry_no_data_found string.
        val message = a.getString(R.styleable.NoDataLayout_android_text) ?: context.getString(R.string.sorry_no_data_found)

        val img = a.getResourceId(0, R.drawable.ic_no_data)

        findViewById<AppCompatTextView>(R.id.noDataTextView).text = message
        findViewById<ImageView>(R.id.noDataIcon).setImageResource(img)

        // Recycled only after both reads, because the TypedArray cannot be read once it is
        // returned.
        a.recycle()
    }
}
