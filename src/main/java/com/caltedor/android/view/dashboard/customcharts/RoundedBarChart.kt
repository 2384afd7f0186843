/*
 * Draws a bar chart whose bars have rounded top corners. The two constructors that take attributes
 * read a radius dimension and pass it to setRadius, which replaces the chart's renderer with a
 * RoundedBarRenderer. The single-argument constructor reads no attributes, so the chart keeps its
 * default renderer until setRadius is called. For each data set, the renderer draws optional
 * full-height shadows first, then feeds the entries into the bar buffer, converts them to pixels,
 * and fills one path per bar from createRoundedRectPath. When the data set has a border width
 * above zero, it strokes the same shape again.
 */
package com.caltedor.android.view.dashboard.customcharts

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import com.github.mikephil.charting.charts.BarChart
import com.caltedor.android.R.styleable as SydaLioStyleable
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.renderer.BarChartRenderer
import com.github.mikephil.charting.utils.Transformer
import utils.Utils
import com.github.mikephil.charting.utils.ViewPortHandler

class RoundedBarChart : BarChart {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initAttributes(context, attrs)
    }

    /**
     * Each call builds a new renderer, so the radius can be changed at any time after
     * construction. The value is taken as pixels. A radius of 0 gives square corners, because
     * createRoundedRectPath clamps the corner size.
     */
    fun setRadius(radius: Int) {
        renderer =
            RoundedBarRenderer(this, animator, this.viewPortHandler, radius.toFloat())
    }

    /**
     * Both default-style arguments are 0, so only the XML attributes and the theme supply the
     * value. When the attribute is missing, the default of 0 gives a radius of 0. The finally
     * block recycles the TypedArray even if reading the dimension throws.
     */
    fun initAttributes(context: Context, attrs: AttributeSet?) {
        val typedArray =
            context.theme.obtainStyledAttributes(attrs, SydaLioStyleable.RoundedBarChart, 0, 0)
        try {
            // index of the radius attribute
            val radius = typedArray.getDimensionPixelSize(
                0,
                0
            )
            setRadius(radius)
        } finally {
            typedArray.recycle()
        }
    }

    class RoundedBarRenderer(
        chart: BarChart,
        animator: com.github.mikephil.charting.animation.ChartAnimator,
        viewPortHandler: ViewPortHandler,
        val radius: Float
    ) :
        BarChartRenderer(chart, animator, viewPortHandler) {

        /**
         * This rectangle is reused for every shadow bar instead of allocating a new one per bar,
         * so its fields hold whatever the last bar left in them.
         */
        val rectBuffer = RectF()

        override fun drawDataSet(c: Canvas, dataSet: com.github.mikephil.charting.interfaces.datasets.IBarDataSet, index: Int) {
            val trans: Transformer = chart.getTransformer(dataSet.axisDependency)

            barBorderPaint.setColor(dataSet.barBorderColor)
            barBorderPaint.strokeWidth = Utils.dp(dataSet.barBorderWidth)

            shadowPaint.color = dataSet.barShadowColor
            // A border is stroked only when the data set's border width is greater than zero.
            val drawBorder = dataSet.barBorderWidth > 0f
            val phaseX: Float = 1f

            // draw the bar shadow before the values
            if (chart.isDrawBarShadowEnabled) {
                shadowPaint.color = dataSet.barShadowColor
                val barData = chart.barData
                val barWidth = barData.barWidth
                val barWidthHalf = barWidth / 2.0f

                // With phaseX fixed at 1, ceil(entryCount) equals entryCount, so every entry is
                // visited; for example, 7 entries give a count of 7.
                val count =
                    Math.min(Math.ceil((dataSet.entryCount * phaseX).toDouble()).toFloat(), dataSet.entryCount.toFloat()).toInt()

                var i = 0
                while (i < count) {
                    val e: BarEntry = dataSet.getEntryForIndex(i)
                    val x = e.x
                    // Only left and right are set in value space before the conversion to pixels.
                    // Top and bottom are then overwritten with the content rect edges, so each
                    // shadow spans the chart's full height whatever they held before.
                    rectBuffer.left = x - barWidthHalf
                    rectBuffer.right = x + barWidthHalf
                    trans.rectValueToPixel(rectBuffer)

                    // Skip drawing if the value is out of bounds
                    if (!viewPortHandler.isInBoundsLeft(rectBuffer.right)) {
                        i++
                        continue
                    }

                    if (!viewPortHandler.isInBoundsRight(rectBuffer.left)) {
                        break
                    }

                    rectBuffer.top = viewPortHandler.contentRect.top
                    rectBuffer.bottom = viewPortHandler.contentRect.bottom

                    // Shadows round all four corners with the same radius, unlike the bars, which
                    // round only the top.
                    c.drawRoundRect(rectBuffer, radius, radius, shadowPaint)
                    i++
                }
            }

            // draw the bar over shadow
            val buffer = barBuffers[index]
            // Both phases are fixed at 1, so bars are always fed at full size whatever the
            // animator's progress.
            buffer.phaseX = 1f
            buffer.phaseY = 1f
            // This flag comes from the axis the data set depends on and makes the buffer flip bars
            // for an inverted axis.
            buffer.inverted = chart.isInverted(dataSet.axisDependency)
            buffer.barWidth = chart.barData.barWidth

            // feed fills buffer.buffer with four floats per entry (left, top, right, bottom) in
            // value space. The next line converts them to pixels in place.
            buffer.feed(dataSet)

            trans.pointValuesToPixel(buffer.buffer)

            // With one color, the paint is set once outside the loop. Otherwise each bar picks its
            // color by entry index j / 4; for example, j = 8 gives entry 2.
            val isSingleColor = dataSet.colors.size == 1

            if (isSingleColor) {
                renderPaint.color = dataSet.color
            }

            var j = 0
            while (j < buffer.buffer.size) {

                // Index j + 2 is the bar's right edge and j is its left edge. Bars off the left
                // side are skipped, and the loop stops at the first bar past the right side.
                if (!viewPortHandler.isInBoundsLeft(buffer.buffer[j + 2])) {
                    j += 4
                    continue
                }

                if (!viewPortHandler.isInBoundsRight(buffer.buffer[j])) {
                    break
                }

                if (!isSingleColor) {
                    // Set the color for the currently drawn value.
                    renderPaint.color = dataSet.getColor(j / 4)
                }

                // The gradient runs vertically at the bar's left x, from its bottom (j + 3) to its
                // top (j + 1). The shader is set on renderPaint, which every later bar also uses.
                if (dataSet.gradientColor != null) {
                    val gradientShader = LinearGradient(
                        buffer.buffer[j],
                        buffer.buffer[j + 3],
                        buffer.buffer[j],
                        buffer.buffer[j + 1],
                        0,
                        0,
                        Shader.TileMode.MIRROR
                    )
                    renderPaint.setShader(gradientShader)
                }

                if (dataSet.gradientColors != null) {
                    val gradientShader = LinearGradient(
                        buffer.buffer[j],
                        buffer.buffer[j + 3],
                        buffer.buffer[j],
                        buffer.buffer[j + 1],
                        0,
                        0,
                        Shader.TileMode.MIRROR
                    )
                    renderPaint.setShader(gradientShader)
                }

                val rectF = RectF(
                    buffer.buffer[j], buffer.buffer[j + 1],
                    buffer.buffer[j + 2], buffer.buffer[j + 3]
                )
                // Only the top-left and top-right corners are rounded, so each bar keeps a square
                // bottom.
                val path = createRoundedRectPath(rectF, radius, radius, true, true, false, false)

                c.drawPath(path, renderPaint)

                if (drawBorder) {
                    val rectF1 = RectF(
                        buffer.buffer[j], buffer.buffer[j + 1],
                        buffer.buffer[j + 2], buffer.buffer[j + 3]
                    )
                    // The border reuses the same rounded-top shape so that the stroke follows the
                    // filled outline.
                    val path1 = createRoundedRectPath(rectF1, radius, radius, true, true, false, false)
                    c.drawPath(path1, barBorderPaint)
                }
                j += 4
            }
        }

        /**
         * Builds a closed path that starts on the right edge, one corner height below the top. It
         * goes up and around the top-right corner, left along the top, down the left side, right
         * along the bottom and back up. Negative radii become 0, and each radius is capped at half
         * the width or height. For example, a 20 by 100 rect with rx = ry = 30 gives rxCorner 10
         * and ryCorner 30, leaving 0 of straight top and 40 of straight side. A rounded corner is
         * a quadratic curve with its control point at the true corner. A square corner is two
         * straight lines through that corner.
         */
        fun createRoundedRectPath(
            rect: RectF,
            rx: Float,
            ry: Float,
            roundTopLeft: Boolean,
            roundTopRight: Boolean,
            roundBottomRight: Boolean,
            roundBottomLeft: Boolean
        ): Path {
            val top = rect.top
            val left = rect.left
            val right = rect.right
            val bottom = rect.bottom

            val path = Path()

            var rxCorner = rx
            var ryCorner = ry

            rxCorner = if (rxCorner < 0) 0f else rxCorner
            ryCorner = if (ryCorner < 0) 0f else ryCorner

            val width = right - left
            val height = bottom - top

            rxCorner = if (rxCorner > width / 2) width / 2 else rxCorner
            ryCorner = if (ryCorner > height / 2) height / 2 else ryCorner

            val widthMinusCorners = width - 2 * rxCorner
            val heightMinusCorners = height - 2 * ryCorner

            path.moveTo(right, top + ryCorner)

            if (roundTopRight) {
                path.rQuadTo(0f, -ryCorner, -rxCorner, -ryCorner)
            } else {
                path.rLineTo(0f, -ryCorner)
                path.rLineTo(-rxCorner, 0f)
            }
            path.rLineTo(-widthMinusCorners, 0f)

            if (roundTopLeft) {
                path.rQuadTo(-rxCorner, 0f, -rxCorner, ryCorner)
            } else {
                path.rLineTo(-rxCorner, 0f)
                path.rLineTo(0f, ryCorner)
            }

            path.rLineTo(0f, heightMinusCorners)

            if (roundBottomLeft) {
                path.rQuadTo(0f, ryCorner, rxCorner, ryCorner)
            } else {
                path.rLineTo(0f, ryCorner)
                path.rLineTo(rxCorner, 0f)
            }

            path.rLineTo(widthMinusCorners, 0f)

            if (roundBottomRight) {
                path.rQuadTo(rxCorner, 0f, rxCorner, -ryCorner)
            } else {
                path.rLineTo(rxCorner, 0f)
                path.rLineTo(0f, -ryCorner)
            }

            path.rLineTo(0f, -heightMinusCorners)

            path.close()
            return path
        }
    }
}
