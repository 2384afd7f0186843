/*
 * A two-button footer. It inflates a back and a next button, and sends both clicks through
 * BackNextClickListener, tagged by index. The group itself is passed in, and its listener field
 * holds the ViewInteractionListener that the owner registers.
 */
package com.caltedor.android.custom.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatButton
import com.caltedor.android.R
import app.customview.BackNextClickListener
import app.customview.ViewInteractionListener

class BackNextButtonGroup @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {

    companion object {
        const val INITIAL_ID = 0
    }

    /**
     * Null until set, either directly or through setButtonClickListener.
     */
    var listener: ViewInteractionListener? = null

    init {
        LayoutInflater.from(context).inflate(
            R.layout.layout_back_next_button_group, this, true
        )
        // 0 selects the back button action, 1 the next button action
        findViewById<AppCompatButton>(R.id.tvBack).setOnClickListener(BackNextClickListener(
            this, 0
        ))
        findViewById<AppCompatButton>(R.id.savebutton).setOnClickListener(BackNextClickListener(
            this, 1
        ))
    }

    fun setButtonClickListener(clickListener: ViewInteractionListener) {
        this.listener = clickListener
    }

    /**
     * Both text setters look the button up on each call. They work any time after construction,
     * because the layout is inflated in init.
     */
    fun setBackButtonText(text: String) {
        findViewById<AppCompatButton>(R.id.tvBack).text = text
    }

    fun setNextButtonText(text: String) {
        findViewById<AppCompatButton>(R.id.savebutton).text = text
    }
}
