package app.customview

import android.view.View
import com.caltedor.android.custom.customviews.CriteriaView

/**
 * Click on a [CriteriaView]: the cross button (kind 0) removes the criterion through
 * onViewDetached, a click on the whole view (kind 1) opens it through onViewAttached.
 */
class CriteriaClickListener(private val view: CriteriaView, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        val listener = view.criteriaViewListener ?: return
        if (kind == 0) listener.onViewDetached(view) else listener.onViewAttached(view)
    }
}
