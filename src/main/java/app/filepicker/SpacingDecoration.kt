/*
 * Adds vertical gaps between rows of the picker's linear list, measured in dp through the picker's
 * context.
 */
package app.filepicker

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.workflow.AppUtils

class SpacingDecoration(private val picker: CloudFilePickerFragment) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val params = view.layoutParams as RecyclerView.LayoutParams
        outRect.set(0, 0, 0, 0)
        val position = parent.getChildAdapterPosition(view)
        // If small comes out as 6 px, the first row gets 12 px above it and every row gets 6 px
        // below.
        val small = AppUtils.dpToPx(picker.requireContext(), 3f)
        if (position == 0) outRect.top = small * 2
        outRect.bottom = small
    }
}
