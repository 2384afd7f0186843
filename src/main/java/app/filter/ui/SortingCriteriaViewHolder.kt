/*
 * Binds a sorting row: the add button gets a ClickListener with the construction position. The
 * sorting CriteriaView reports attach and detach to the shared listener as codes 38 and 36 with
 * criteriaData, the same codes CriteriaViewHolder uses for filter rules.
 */
package app.filter.ui

import android.view.View
import android.widget.Button
import app.adapters.ClickListener
import app.base.IndexedViewHolder
import app.customview.ViewFocusListener
import app.formview3.LayoutItem
import app.workflow.RuleSetFormatter
import com.caltedor.android.R
import com.caltedor.android.custom.customviews.CriteriaView

class SortingCriteriaViewHolder(
    val ruleDescriptor: RuleSetFormatter,
    view: View,
    position: Int,
) : IndexedViewHolder(view, position) {

    companion object {
        const val VIEW_TYPE = 0
    }

    /**
     * Must be assigned before the criteria view attaches, since both callbacks pass it.
     */
    lateinit var criteriaData: LayoutItem.SortingLayoutItem

    init {
        view.findViewById<Button>(R.id.addSortingCriteriaButton).setOnClickListener(
            ClickListener(
                this,
                position
            )
        )

        view.findViewById<CriteriaView>(R.id.sortingCriteriaView).setCriteriaViewListener(
            object : ViewFocusListener {
                override fun onViewAttached(view: View) {
                    // adapterPosition is read when the callback fires, while position stays the
                    // value given at construction.
                    listener?.onItemClick(
                        view, adapterPosition, position,
                        38,
                        criteriaData
                    )
                }

                override fun onViewDetached(view: View) {
                    listener?.onItemClick(
                        view,
                        adapterPosition,
                        position,
                        36,
                        criteriaData
                    )
                }

            })
    }
}
