/*
 * A ClickableSpan whose tap opens url through WebViewerActivity.openLink, and whose colour follows
 * a pressed flag that the touch handling sets.
 */
package app.workflow

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.caltedor.android.view.browser.WebViewerActivity

/**
 * Link in a text that opens [url] when tapped, drawn in [normalColor], or [pressedColor] while it
 * is pressed.
 */
class ClickableLinkSpan(
    private val context: Context,
    private val normalColor: Int,
    private val pressedColor: Int,
    private val url: String,
    private val underlined: Boolean
) : ClickableSpan() {
    /**
     * setPressed only stores the flag; the colour changes at the next redraw of the text.
     */
    private var pressed = false

    fun setPressed(pressed: Boolean) {
        this.pressed = pressed
    }

    override fun onClick(widget: View) {
        openLink(context, url)
    }

    override fun updateDrawState(textPaint: TextPaint) {
        super.updateDrawState(textPaint)
        // Runs after the base style, so this colour and underline replace the link colour and
        // underline that it sets.
        textPaint.color = if (pressed) pressedColor else normalColor
        textPaint.isUnderlineText = underlined
    }

    companion object {
        @JvmStatic
        fun openLink(context: Context, link: String?) {
            WebViewerActivity.openLink(context, link, false, false)
        }
    }
}
