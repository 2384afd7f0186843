/*
 * Splits the spacing between the RecyclerView's own padding and each item's offsets, so edge gaps
 * match the gaps between items. The value is used as given, with no dp conversion.
 */
package app.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration2(spacing: Int) : RecyclerView.ItemDecoration() {
    /**
     * Integer half: spacing 10 gives 5, so neighbours sit 5+5 apart and edge items sit 5 of
     * padding plus 5 of offset from the border. An odd spacing loses one.
     */
    private val padding: Int = spacing / 2

    override fun getItemOffsets(
        outRect: Rect, view: View,
        parent: RecyclerView, state: RecyclerView.State
    ) {
        val padding = parent.paddingLeft
        // Only paddingLeft is compared. Turning clipToPadding off lets items scroll through the
        // padding area.
        if (padding != this.padding) {
            parent.setPadding(
                this.padding,
                this.padding,
                this.padding,
                this.padding
            )
            parent.clipToPadding = false
        }

        outRect.top = this.padding
        outRect.bottom = this.padding

        outRect.left = this.padding
        outRect.right = this.padding
    }
}
