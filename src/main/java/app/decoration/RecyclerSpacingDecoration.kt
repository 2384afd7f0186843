/*
 * Gives every item equal left, right and bottom offsets from AppUtils.dpToPx of 3f. The item at
 * adapter position 0 also gets twice that on top, so the list opens with a larger gap.
 */
package app.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.workflow.AppUtils

class RecyclerSpacingDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View, parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val lp = view.layoutParams as RecyclerView.LayoutParams
        lp.viewLayoutPosition
        outRect[0, 0, 0] = 0
        val index = parent.getChildAdapterPosition(view)
        val space = AppUtils.dpToPx(view.context, 3f)
        if (index == 0) {
            outRect.top = space * 2
        }
        outRect.left = space
        outRect.right = space
        outRect.bottom = space
    }
}
