package app.customview

import android.view.View
import com.caltedor.android.custom.customviews.ParentViewCustomViewMode
import com.caltedor.android.custom.paging.PagingItem

/**
 * Click on the parent record box (kind 0: its container, kind 1: the whole view): hands the
 * clicked view and the record to the box's field listener.
 */
class PagingClickListener(
    private val view: ParentViewCustomViewMode,
    private val record: PagingItem,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        view.uiControlListener.bindPaging(v, record)
    }
}
