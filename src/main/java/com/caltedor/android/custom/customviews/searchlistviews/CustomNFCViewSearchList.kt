/*
 * Shows an NFC tag value with a tick icon, or a no-tag message with the tick hidden when the value
 * is blank.
 */
package com.caltedor.android.custom.customviews.searchlistviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.caltedor.android.R
import app.workflow.FormulaUtils

class CustomNFCViewSearchList : ConstraintLayout {
    val tickImage: ImageView
    val messageText: AppCompatTextView

    constructor(context: Context) : this(context, null, 0) {}
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {}
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        LayoutInflater.from(context).inflate(R.layout.custom_nfc_view_search_list, this, true)
        tickImage = findViewById<View>(R.id.tickImage) as ImageView
        messageText = findViewById<View>(R.id.tvMessage) as AppCompatTextView
    }

    /**
     * The value is turned into a string first, so any object is accepted. A blank string shows
     * no_tag_available and hides the tick.
     */
    fun setData(value: Any) {
        if (FormulaUtils.isBlank(value.toString())) {
            messageText.text = context.getString(R.string.no_tag_available)
            tickImage.visibility = GONE
        } else {
            messageText.text = value.toString()
            tickImage.visibility = VISIBLE
        }
    }
}
