package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Leaves a small gap (8dp) below every row of a list. */
class ItemSpacingDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.bottom = (SPACING_DP * view.resources.displayMetrics.density).toInt()
    }

    companion object {
        private const val SPACING_DP = 8
    }
}
