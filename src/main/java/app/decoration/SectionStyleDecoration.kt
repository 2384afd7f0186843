/*
 * Adds vertical offsets only when the given style's sectionStyle equals 3: the first item gets
 * space on top and the last item gets space at the bottom, 8f through AppUtils.dpToPx. Any other
 * style value leaves every side 0.
 */
package app.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.workflow.AppUtils
import com.caltedor.android.model.styles.DetailBodyStyle

class SectionStyleDecoration(private val sectionStyle: DetailBodyStyle) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val lp = view.layoutParams as RecyclerView.LayoutParams
        lp.viewLayoutPosition
        outRect[0, 0, 0] = 0
        if (sectionStyle.sectionStyle == 3) {
            val space = AppUtils.dpToPx(view.context, 8f)
            val index = parent.getChildAdapterPosition(view)
            // An adapter must be attached, since the !! throws otherwise. A single-item list gets
            // both top and bottom space.
            val bottomSpace =
                if (index == parent.adapter!!.itemCount - 1) space else 0
            val topSpace = if (index == 0) space else 0

            val horizontalSpace = 0
            outRect.set(horizontalSpace, topSpace, horizontalSpace, bottomSpace)
        }
    }
}
