/*
 * Adds spacing around RecyclerView items and picks the amounts by layout manager type: a
 * GridLayoutManager gets wide side offsets, and any other layout gets narrower ones. In both cases
 * the leading items get extra space on top.
 */
package app.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.workflow.AppUtils

class GridSpacingDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val lp = view.layoutParams as RecyclerView.LayoutParams
        lp.viewLayoutPosition
        // Zeroes all four sides, so any side not assigned below stays 0.
        outRect[0, 0, 0] = 0

        val position = parent.getChildAdapterPosition(view)
        val space = AppUtils.dpToPx(parent.context, 2f)
        // If dpToPx returns 5 for 2f, doubleSpace is 10 and quadSpace is 20.
        val doubleSpace = space * 2
        val quadSpace = doubleSpace * 2

        val layoutManager = parent.layoutManager
        if (layoutManager is GridLayoutManager) {
            // Adapter positions 0 and 1 get the extra top. Every grid item gets quadSpace on left
            // and right, whatever its parity.
            if (position == 0 || position == 1) {
                outRect.top = doubleSpace
            }
            outRect.bottom = space
            if (position % 2 == 0) {
                outRect.left = quadSpace
                outRect.right = quadSpace
            } else {
                outRect.left = quadSpace
                outRect.right = quadSpace
            }
        } else {
            if (position == 0) {
                outRect.top = doubleSpace
            }
            outRect.bottom = space

            outRect.right = doubleSpace
            outRect.left = doubleSpace
        }
    }
}
