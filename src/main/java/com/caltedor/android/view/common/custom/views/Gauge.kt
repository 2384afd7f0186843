/*
 * Draws the upper half of a circle with tick lines from left to right and a red needle from the
 * centre. Each setter stores its value and calls invalidate(), so the setters can be called in any
 * order. onDraw recomputes every position from the current fields on the next frame.
 */
package com.caltedor.android.view.common.custom.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

/**
 * Half-dial gauge: [setTotalNicks] tick marks spread over the range from [setMinValue] to
 * [setMaxValue] (each worth [setValuePerNick] in the tick labelling), with a needle at the value
 * given to [setTargetValue].
 */
class Gauge @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var minValue = 0f
    private var maxValue = 100f
    private var totalNicks = 120
    private var valuePerNick = 1f
    private var targetValue = 0f

    private val nickPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.GRAY; strokeWidth = 2f }
    private val needlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.RED; strokeWidth = 6f }
    private val arcPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; strokeWidth = 4f; color = Color.LTGRAY }

    fun setMinValue(value: Float) { minValue = value; invalidate() }

    fun setMaxValue(value: Int) { maxValue = value.toFloat(); invalidate() }

    fun setTotalNicks(count: Int) { totalNicks = count; invalidate() }

    fun setValuePerNick(value: Float) { valuePerNick = value; invalidate() }

    fun setTargetValue(value: Float) { targetValue = value; invalidate() }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cx = width / 2f
        // The centre sits near the bottom edge because only the upper half of the circle is drawn.
        val cy = height * 0.9f
        // The radius fits half the width and 85% of the height, less a 10% margin. For a 400×200
        // view this gives min(200, 170) × 0.9 = 153.
        val radius = min(width / 2f, height * 0.85f) * 0.9f
        // A start of 180° with a sweep of 180° traces the upper half, since canvas y grows
        // downward.
        canvas.drawArc(RectF(cx - radius, cy - radius, cx + radius, cy + radius), 180f, 180f, false, arcPaint)
        // A longer tick marks every tenth nick.
        for (i in 0..totalNicks) {
            // Angles run from π on the left to 2π on the right. With 120 nicks, tick 60 falls at
            // 1.5π, where sin is −1, so it points straight up.
            val angle = Math.PI + Math.PI * i / totalNicks
            val inner = if (i % 10 == 0) radius * 0.85f else radius * 0.92f
            canvas.drawLine(
                cx + (inner * cos(angle)).toFloat(), cy + (inner * sin(angle)).toFloat(),
                cx + (radius * cos(angle)).toFloat(), cy + (radius * sin(angle)).toFloat(), nickPaint
            )
        }
        // A zero or negative range falls back to a span of 1, which avoids dividing by zero.
        val span = (maxValue - minValue).takeIf { it > 0f } ?: 1f
        // Values outside the range pin the needle to an end. With min 0, max 100 and target 25,
        // the fraction is 0.25 and the angle 1.25π, pointing upper-left.
        val fraction = ((targetValue - minValue) / span).coerceIn(0f, 1f)
        val needleAngle = Math.PI + Math.PI * fraction
        canvas.drawLine(
            cx, cy,
            cx + (radius * 0.8f * cos(needleAngle)).toFloat(), cy + (radius * 0.8f * sin(needleAngle)).toFloat(),
            needlePaint
        )
    }
}
