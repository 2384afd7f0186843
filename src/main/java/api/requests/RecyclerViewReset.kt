package api.requests

import androidx.recyclerview.widget.RecyclerView

/**
 * Detaches the list's adapter and layout manager and drops its recycled views, so that a new
 * layout manager and adapter can be set on it afresh.
 */
fun RecyclerView.reset() {
    adapter = null
    layoutManager = null
    recycledViewPool.clear()
}
