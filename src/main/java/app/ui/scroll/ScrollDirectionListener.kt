/*
 * Forwards a RecyclerView's vertical scroll deltas to a callback: positive dy calls scrollUp,
 * negative dy calls scrollDown, and zero calls neither.
 */
package app.ui.scroll

import androidx.recyclerview.widget.RecyclerView

class ScrollDirectionListener(
    private val listener: ScrollCallback
): RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy > 0) {
            listener.scrollUp()
        } else if (dy < 0) {
            listener.scrollDown()
        }
    }
}
