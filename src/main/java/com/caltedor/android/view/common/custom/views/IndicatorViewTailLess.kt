/*
 * Draws one filled circle in the colour of its state. Subclasses reuse paint, state and
 * stateColor() to draw more around it.
 */
package com.caltedor.android.view.common.custom.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import kotlin.math.min

/**
 * One step dot of a step indicator; its colour follows the state set by [setCurrentState]:
 * 0 not completed, 1 current, 2 completed.
 */
open class IndicatorViewTailLess @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    @JvmField var completedColor: Int = 0
    @JvmField var notCompletedColor: Int = 0
    @JvmField var currentColor: Int = 0

    protected var state = 0
    protected val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun setCurrentState(state: Int) {
        this.state = state
        invalidate()
    }

    /**
     * Any state other than 1 or 2, including negative values, draws as not completed.
     */
    protected fun stateColor(): Int = when (state) {
        2 -> completedColor
        1 -> currentColor
        else -> notCompletedColor
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        paint.color = stateColor()
        // The radius is a quarter of the shorter side, so the dot spans half of it. A 40×60 view
        // gets radius 10.
        val radius = min(width, height) / 4f
        canvas.drawCircle(width / 2f, height / 2f, radius, paint)
    }
}
