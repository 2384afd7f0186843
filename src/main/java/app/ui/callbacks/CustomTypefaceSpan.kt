package app.ui.callbacks

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/**
 * Draws the spanned text in [typeface] with [style] (a Typeface style such as Typeface.BOLD)
 * applied on top; a null typeface keeps the text's own face.
 */
class CustomTypefaceSpan(private val typeface: Typeface?, private val style: Int) : MetricAffectingSpan() {

    override fun updateDrawState(paint: TextPaint) = apply(paint)

    override fun updateMeasureState(paint: TextPaint) = apply(paint)

    private fun apply(paint: Paint) {
        val face = Typeface.create(typeface ?: paint.typeface, style)
        paint.typeface = face
        // Parts of the style the face cannot draw are faked.
        val missing = style and face.style.inv()
        if (missing and Typeface.BOLD != 0) paint.isFakeBoldText = true
        if (missing and Typeface.ITALIC != 0) paint.textSkewX = -0.25f
    }
}
