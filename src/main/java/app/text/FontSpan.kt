package app.text

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/**
 * Draws the spanned text in [typeface] (the default typeface when null) with the given
 * Typeface style (Typeface.BOLD, ITALIC...) added.
 */
class FontSpan(private val typeface: Typeface?, private val style: Int) : MetricAffectingSpan() {

    override fun updateDrawState(paint: TextPaint) = apply(paint)

    override fun updateMeasureState(paint: TextPaint) = apply(paint)

    private fun apply(paint: Paint) {
        val styled = Typeface.create(typeface ?: paint.typeface, style)
        paint.typeface = styled
        // Fake what the font cannot draw itself.
        val missing = style and styled.style.inv()
        if (missing and Typeface.BOLD != 0) paint.isFakeBoldText = true
        if (missing and Typeface.ITALIC != 0) paint.textSkewX = -0.25f
    }
}
