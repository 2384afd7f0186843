/*
 * Drives the press state and clicks of ClickableLinkSpan links. A down event on a link marks it
 * pressed and selects its text, and moving off it or any other event clears that. An up event over
 * the same link opens it, and touches are then swallowed while clickHandled is set.
 */
package app.workflow

import android.content.Context
import android.text.Selection
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.view.MotionEvent
import android.widget.TextView
import app.ui.tasks.DispatchRunnable

/**
 * Link movement that shows a link pressed while it is touched and takes one tap at a time: after
 * a link is opened, links stay off until a short delay has passed.
 */
class LinkTouchMovement private constructor() : LinkMovementMethod() {
    /** Set once a link tap was taken; cleared again after [CLICK_DELAY_MS]. */
    var clickHandled = false

    private var pressedSpan: ClickableLinkSpan? = null

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        // While a tap is being handled, touches are consumed without changing pressedSpan or the
        // selection.
        if (clickHandled) return true
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                pressedSpan = spanAt(widget, buffer, event)?.also { span ->
                    span.setPressed(true)
                    Selection.setSelection(buffer, buffer.getSpanStart(span), buffer.getSpanEnd(span))
                }
            }
            MotionEvent.ACTION_MOVE -> {
                val span = spanAt(widget, buffer, event)
                // Dragging off the link cancels the press, so lifting the finger elsewhere
                // afterwards opens nothing.
                if (pressedSpan != null && span !== pressedSpan) {
                    pressedSpan?.setPressed(false)
                    pressedSpan = null
                    Selection.removeSelection(buffer)
                }
            }
            MotionEvent.ACTION_UP -> {
                val span = pressedSpan
                // Opens only when the finger lifts over the same span it went down on.
                if (span != null && spanAt(widget, buffer, event) === span) {
                    clickHandled = true
                    // Both flags are set before onClick, so touches arriving while the link opens
                    // are ignored; DispatchRunnable is posted for this widget after 500 ms.
                    widget.linksClickable = false
                    span.onClick(widget)
                    widget.postDelayed(DispatchRunnable(this, widget), CLICK_DELAY_MS)
                }
                span?.setPressed(false)
                pressedSpan = null
                Selection.removeSelection(buffer)
            }
            else -> {
                pressedSpan?.setPressed(false)
                pressedSpan = null
                Selection.removeSelection(buffer)
            }
        }
        return true
    }

    private fun spanAt(widget: TextView, buffer: Spannable, event: MotionEvent): ClickableLinkSpan? {
        // Converts the touch into layout coordinates: with a 20px left padding and no scroll, x
        // 120 becomes 100.
        val x = event.x.toInt() - widget.totalPaddingLeft + widget.scrollX
        val y = event.y.toInt() - widget.totalPaddingTop + widget.scrollY
        val layout = widget.layout ?: return null
        val offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x.toFloat())
        return buffer.getSpans(offset, offset, ClickableLinkSpan::class.java).firstOrNull()
    }

    companion object {
        private const val CLICK_DELAY_MS = 500L
        /**
         * getInstance ignores its context and keeps one object, so every TextView using it shares
         * pressedSpan and clickHandled.
         */
        private var instance: LinkTouchMovement? = null

        @JvmStatic
        fun getInstance(context: Context): LinkTouchMovement =
            instance ?: LinkTouchMovement().also { instance = it }
    }
}
