/*
 * Shows a picture loaded from a URL, or a no-data message when the string does not start with
 * "http". setData swaps visibility between the image and the message. When a URL is given, it
 * builds a Glide request with a 20000 timeout, a placeholder, fitCenter and a started drawable,
 * and attaches a ClickDispatcher for that URL to the image.
 */
package com.caltedor.android.custom.customviews.searchlistviews

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.caltedor.android.R
import com.caltedor.android.model.ThemeCollection
import app.ui.click.ClickDispatcher
import app.load.callback.e_2
import app.mapmarker.StringCallback
import app.mapmarker.RequestCache as RequestTimeouts
import t6.c_2
import y3.d_2

class CustomLayoutMapViewSearchList : LinearLayout {
    var listener: StringCallback? = null
    lateinit var image: ImageView
    lateinit var noDataText: TextView

    constructor(context: Context) : this(context, null, 0) {}
    /**
     * Passes DEFAULT_VALUE, 0, as defStyle, the same as the one-argument constructor.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, DEFAULT_VALUE) {}
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        LayoutInflater.from(context).inflate(R.layout.custom_layout_map_view_search_list, this, true)
        image = findViewById<View>(R.id.iv) as ImageView
        noDataText = findViewById<View>(R.id.noDataTv) as TextView
        ThemeCollection.applyTextStyleForDetails(context, noDataText)
    }

    fun setData(imageUrl: String) {
        // The prefix check is case-sensitive. "https" URLs pass, while an empty string or a local
        // path shows noDataText.
        if (imageUrl.startsWith("http")) {
            image.visibility = View.VISIBLE
            noDataText.visibility = View.GONE
            // This drawable is configured with 5f, 40f and three colors, started, and then handed
            // to the request options.
            val circularProgressDrawable = d_2(context)
            circularProgressDrawable.e(5f)
            circularProgressDrawable.b(40f)
            circularProgressDrawable.c(
                Color.RED,
                Color.GREEN,
                Color.YELLOW
            )
            circularProgressDrawable.start()
            var rb = Glide.with(image).load(Uri.parse(imageUrl)).apply(
                RequestTimeouts.timeoutOptions(20000)
                    .g(R.drawable.photo_placeholder)
                    .o(circularProgressDrawable)
                    .apply { fitCenter() }
                    .f(e_2.a)
            )
            rb.transition(c_2.b())
            rb.into(image)
            // Each call replaces the image's click listener with a ClickDispatcher built from this
            // view and the current URL.
            image.setOnClickListener(ClickDispatcher(this,imageUrl))
        } else {
            image.visibility = View.GONE
            noDataText.visibility = View.VISIBLE
        }
    }

    /**
     * Stores the StringCallback. The image click set in setData goes to ClickDispatcher, not to
     * this field.
     */
    fun setOnClickListener(listener: StringCallback) {
        this.listener = listener
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
