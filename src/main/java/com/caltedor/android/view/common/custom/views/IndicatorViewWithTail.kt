package com.caltedor.android.view.common.custom.views

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet

/**
 * Step dot with a line (tail) running left to the previous step, drawn in the dot's state colour.
 */
class IndicatorViewWithTail @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : IndicatorViewTailLess(context, attrs, defStyleAttr) {

    override fun onDraw(canvas: Canvas) {
        paint.color = stateColor()
        paint.strokeWidth = height / 10f
        canvas.drawLine(0f, height / 2f, width / 2f, height / 2f, paint)
        super.onDraw(canvas)
    }
}
