/*
 * Converts the dp values given at construction with AppUtils.dpToPx on every call. Each item gets
 * the horizontal amount on both sides and the vertical amount on top, and only the last item also
 * gets it at the bottom.
 */
package app.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.workflow.AppUtils

class SpacingItemDecoration(
    private val horizontalSpacing: Int,
    private val verticalSpacing: Int
) : RecyclerView.ItemDecoration(){
    override fun getItemOffsets(
        outRect: Rect, view: View,
        parent: RecyclerView, state: RecyclerView.State
    ) {
        val lp = view.layoutParams as RecyclerView.LayoutParams
        lp.viewLayoutPosition
        outRect[0, 0, 0] = 0
        val horizontalSpace = AppUtils.dpToPx(view.context, horizontalSpacing.toFloat())
        val verticalSpace = AppUtils.dpToPx(view.context, verticalSpacing.toFloat())
        val index = parent.getChildAdapterPosition(view)
        // With spacings 4 and 8, items sit 8 dp apart and the list ends with 8 dp below the last
        // item. An adapter must be attached for the !! to pass.
        val bottomSpace = if (index == parent.adapter!!.itemCount - 1) verticalSpace else 0

        outRect.set(horizontalSpace, verticalSpace, horizontalSpace, bottomSpace)
    }
}
