package com.caltedor.android.custom.canvasdrawing

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.drawing.pen.DrawingActionListener
import app.drawing.pen.PenSizeListener
import app.ui.click.ClickDispatcher
import com.caltedor.android.R

/**
 * Pen settings of the drawing screen: a row of pen sizes (each size view's tag is its size) and
 * a colour button that opens the colour dialog.
 */
class CustomPenSetView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    /** While locked, picks are ignored. */
    var isLocked = false
    var actionListener: DrawingActionListener? = null
    var selectedSizeView: View? = null
    var selectedSize = DEFAULT_SIZE
    var selectedColor = Color.BLACK

    init {
        LayoutInflater.from(context).inflate(R.layout.custom_pen_set_view, this, true)
        val sizes = findViewById<ViewGroup>(R.id.penSizeList)
        val sizeListener = PenSizeListener(this)
        for (i in 0 until sizes.childCount) {
            val sizeView = sizes.getChildAt(i)
            sizeView.tag = (i + 1) * DEFAULT_SIZE
            sizeView.setOnClickListener {
                selectedSizeView = it
                sizeListener.onSizeSelected(it.tag as Int)
            }
        }
        findViewById<View>(R.id.penColor).setOnClickListener(ClickDispatcher(context, this))
        updateSizeSelection(selectedSize)
    }

    /** Marks the size view of [size] as the selected one. */
    fun updateSizeSelection(size: Int) {
        val sizes = findViewById<ViewGroup>(R.id.penSizeList)
        for (i in 0 until sizes.childCount) {
            sizes.getChildAt(i).isSelected = sizes.getChildAt(i).tag == size
        }
    }

    companion object {
        const val DEFAULT_SIZE = 4
    }
}
