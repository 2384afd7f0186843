/*
 * Forwards CriteriaView focus changes to the shared item listener: attach sends code 38 and detach
 * sends code 36, each with criteriaData, which must be set first.
 */
package app.filter.ui

import android.view.View
import app.base.IndexedViewHolder
import app.customview.ViewFocusListener
import app.formview3.LayoutItem
import com.caltedor.android.R
import com.caltedor.android.custom.customviews.CriteriaView

class CriteriaViewHolder(
    view: View,
    position: Int,
) : IndexedViewHolder(view, position), ViewFocusListener {

    lateinit var criteriaData: LayoutItem.FilterRuleItem

    init {
        view.findViewById<CriteriaView>(R.id.criteriaView)
            .setCriteriaViewListener(this)
    }

    /**
     * The let/elvis chain makes the result Unit both when listener is null and whatever
     * onItemClick returns.
     */
    override fun onViewAttached(view: View) = listener?.onItemClick(
        view, adapterPosition, position, 38,
        criteriaData
    )?.let { Unit } ?: Unit

    override fun onViewDetached(view: View) = listener?.onItemClick(
        view, adapterPosition, position, 36,
        criteriaData
    )?.let { Unit } ?: Unit

}
