package app.customview

import android.view.View
import com.caltedor.android.custom.customviews.BackNextButtonGroup

/**
 * Click on the back (kind 0) or next (kind 1) button of a [BackNextButtonGroup]: back goes to the
 * group's listener as a click, next as a long click.
 */
class BackNextClickListener(private val group: BackNextButtonGroup, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        val listener = group.listener ?: return
        if (kind == 0) listener.onViewClick(v) else listener.onViewLongClick(v)
    }
}
