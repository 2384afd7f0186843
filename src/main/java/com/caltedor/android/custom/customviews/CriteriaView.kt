/*
 * A removable criteria card. It inflates a card with a title and a cross button, and makes its own
 * background transparent. A tap on the cross and a tap on the whole view both go through
 * CriteriaClickListener, tagged by index, with this view passed in. The owner registers a
 * ViewFocusListener through the public field or its setter, and sets the title text and card
 * colour.
 */
package com.caltedor.android.custom.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.res.ResourcesCompat
import com.caltedor.android.R
import app.customview.CriteriaClickListener
import app.customview.ViewFocusListener

class CriteriaView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {


    companion object {
        const val NO_VALUE = 0
    }

    /**
     * Looked up once in init, right after inflation; the setters below rely on that.
     */
    private lateinit var titleTextView: TextView
    private lateinit var cardView: CardView
    private lateinit var crossButton: ImageView
    /**
     * JvmField exposes this as a plain field to Java callers, alongside the setter below.
     */
    @JvmField
    var criteriaViewListener: ViewFocusListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_criteria_view, this, true)
        titleTextView = findViewById(R.id.titleTextView)
        cardView = findViewById(R.id.cardView)
        crossButton = findViewById(R.id.crossButton)
        this.setBackgroundColor(
            ResourcesCompat.getColor(
                resources, R.color.transparent, null
            )
        )
        // 0 handles the cross button, 1 a click on the whole view
        crossButton.setOnClickListener(CriteriaClickListener(
            this, 0
        ))
        this.setOnClickListener(CriteriaClickListener(
            this, 1
        ))
    }

    fun setCriteriaViewListener(listener: ViewFocusListener) {
        this.criteriaViewListener = listener
    }

    fun setCriteriaText(value: String) {
        this.titleTextView.text = value
    }

    /**
     * Takes a colour value, not a resource id.
     */
    fun setCardBackground(color: Int) {
        this.cardView.setCardBackgroundColor(color)
    }
}
