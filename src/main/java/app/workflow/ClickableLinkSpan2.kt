/*
 * Styles a clickable text span with a fixed typeface, underline choice and colour. A click marks
 * the span as pressed, so later redraws use the pressed colour and, if enabled, a translucent
 * background in that colour.
 */
package app.workflow

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

abstract class ClickableLinkSpan2(private val mContext: Context, private val normalColor: Int, private val pressedColor: Int, private val mTypeface: Typeface, private val underlined: Boolean, private val highlightBackground: Boolean = false): ClickableSpan() {

    private var pressed: Boolean = false

    override fun onClick(widget: View) {
        pressed = true
    }

    override fun updateDrawState(textPaint: TextPaint) {
        // Runs first because the base call applies the default link colour and underline; the
        // lines below overwrite both.
        super.updateDrawState(textPaint)

        textPaint.typeface = mTypeface

        val color = if (pressed) pressedColor else normalColor
        textPaint.color = color
        if(highlightBackground) {
            // Alpha 100 of 255 gives the pressed RGB about 39% opacity; an unpressed span gets
            // background 0, which is fully transparent.
            textPaint.bgColor = if (pressed) Color.argb(100, Color.red(color), Color.green(color), Color.blue(color)) else 0
        }

        textPaint.isUnderlineText = underlined
    }

}
