/*
 * Feeds a RecyclerView with the screen's LayoutItem rows through an AsyncListDiffer, so callers
 * publish new lists via listDiffer and the differ works out which rows change. Each LayoutItem
 * subtype maps to a view type number in getItemViewType. onCreateViewHolder builds the matching
 * holder for that number, and onBindViewHolder casts the holder back to that type, so the three
 * must stay in step. Binding copies item state into the views with listeners detached, then
 * reattaches listeners that write user choices back into the bound item.
 */
package app.formview

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.core.view.isVisible
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import app.base.IndexedViewHolder
import app.base.ItemClickListener
import app.filter.ui.SydaLioViewHolder
import app.filter.ui.ConditionViewHolder
import app.filter.ui.CriteriaViewHolder
import app.filter.ui.DateFieldViewHolder
import app.filter.ui.FormTypeCheckedListener
import app.filter.ui.LogicalOperatorSelectionListener
import app.filter.ui.SortingCriteriaViewHolder
import app.formview3.LayoutItem
import app.workflow.RuleSetFormatter
import com.caltedor.android.R
import com.caltedor.android.model.formview.FormViewType
import com.caltedor.android.model.operator.LogicalOperator
import kotlinx.android.synthetic.main.add_form_view_add_filter.view.*
import kotlinx.android.synthetic.main.add_form_view_add_sorting.view.*
import kotlinx.android.synthetic.main.add_form_view_column_chooser.view.*
import kotlinx.android.synthetic.main.add_form_view_filter_criteria_item.view.*
import kotlinx.android.synthetic.main.add_form_view_select_view_type.view.*

internal class AddFormViewAdapter(
    private val navigator: RuleSetFormatter,
    private val listener: ItemClickListener
) : RecyclerView.Adapter<IndexedViewHolder>() {

    // The differ is built on this adapter, so when a submitted list finishes diffing it sends the
    // change notifications here; DateParser is its LayoutItem item callback.
    private val differ = AsyncListDiffer(this, DateParser())
    // Exposed so the owner can submit lists; item count and binding read only differ.currentList.
    val listDiffer: AsyncListDiffer<LayoutItem> get() = differ

    override fun getItemCount(): Int = differ.currentList.size

    // Codes 1 to 5 are the contract with onCreateViewHolder: a SortingLayoutItem yields 2, which
    // creates a SortingCriteriaViewHolder. The when has no else branch, so a new LayoutItem
    // subtype fails to compile here until it gets a code.
    override fun getItemViewType(position: Int): Int {
        val currentItem = differ.currentList[position]

        return when (currentItem) {
            is LayoutItem.FieldListLayoutItem -> {
                1
            }
            is LayoutItem.SortingLayoutItem -> {
                2
            }
            is LayoutItem.AddFilterSettingsItem -> {
                3
            }
            is LayoutItem.FilterRuleItem -> {
                4
            }
            is LayoutItem.SydaLioLayoutItem -> {
                5
            }
        }
    }

    // Each holder cast holds only because the holder was created from this position's own view
    // type; a mismatch between the code tables throws ClassCastException.
    override fun onBindViewHolder(holder: IndexedViewHolder, position: Int) {
        val item = differ.currentList[position]

        when (item) {
            is LayoutItem.FieldListLayoutItem -> {
                holder as DateFieldViewHolder
                val data = item as LayoutItem.FieldListLayoutItem

                with(data) {
                    // Detached first because RadioGroup.check fires the change listener; otherwise
                    // restoring the saved type, or a listener left from this recycled holder's
                    // previous item, would write back into an item.
                    holder.viewTypeGroup.setOnCheckedChangeListener(null)

                    when (selectedViewType) {
                        FormViewType.List -> {
                            holder.viewTypeGroup.check(R.id.listRadioButton)
                        }
                        is FormViewType.Kanban -> {
                            holder.viewTypeGroup.check(R.id.kanbanRadioButton)
                        }
                        is FormViewType.Calender -> {
                            holder.viewTypeGroup.check(R.id.calendarRadioButton)
                        }
                        FormViewType.Chart -> {
                        }
                        is FormViewType.Unknown -> {
                        }
                    }

                    // The Kanban choice is offered only when the item has at least one Kanban
                    // field.
                    holder.itemView.kanbanRadioButton.isVisible = kanbanFieldViewDataList.isNotEmpty()

                    // Shown only for Calender and Kanban; List, Chart and Unknown hide it.
                    holder.itemView.group2.isVisible = selectedViewType is FormViewType.Calender || selectedViewType is FormViewType.Kanban

                    // Reattached after the state is restored, so only user taps reach
                    // FormTypeCheckedListener.
                    holder.viewTypeGroup.setOnCheckedChangeListener(
                        FormTypeCheckedListener(
                            holder,
                            data
                        )
                    )

                    holder.bindDateFields(data)
                }
            }
            is LayoutItem.SortingLayoutItem -> {
                holder as SortingCriteriaViewHolder
                val data = item as LayoutItem.SortingLayoutItem

                with(data) {
                    holder.criteriaData = data
                    // An empty sort list shows only the add prompt; otherwise the criteria view
                    // shows the description, or a fixed fallback when describe returns null.
                    if (sortingData.isEmpty()) {
                        holder.itemView.sortingCriteriaView.isVisible = false
                        holder.itemView.addSortingCriteriaGroup.isVisible = true
                    } else {
                        holder.itemView.sortingCriteriaView.isVisible = true

                        holder.itemView.sortingCriteriaView.setCriteriaText(
                            holder.ruleDescriptor.describe(data.sortingData) ?: "Could not parse sorting data"
                        )

                        holder.itemView.addSortingCriteriaGroup.isVisible = false
                    }
                }
            }
            is LayoutItem.AddFilterSettingsItem -> {
                holder as ConditionViewHolder
                val data = item as LayoutItem.AddFilterSettingsItem

                with(data) {
                    holder.filterData = this

                    holder.itemView.conditionSpinner.adapter =
                        ArrayAdapter(
                            holder.context,
                            R.layout.layout_add_form_view_spinner_item,
                            holder.operatorNames
                        ).apply {
                            // Runs before the new adapter is assigned, so installing it and the
                            // selection below cannot reach a listener tied to an earlier item.
                            holder.itemView.conditionSpinner.onItemSelectedListener = null
                            setDropDownViewResource(R.layout.layout_ui_field_drop_down_item)
                        }

                    // Positions assume operatorNames lists And at 0 and Or at 1; false turns off
                    // the selection animation. With no else, a new LogicalOperator forces a
                    // position here.
                    holder.itemView.conditionSpinner.setSelection(
                        when (selectedLogicalOperator) {
                            LogicalOperator.And -> {
                                0
                            }
                            LogicalOperator.Or -> {
                                1
                            }
                        },
                        false
                    )

                    holder.itemView.conditionSpinner.onItemSelectedListener = LogicalOperatorSelectionListener(
                        data
                    )

                    // Exclusive: with hasFilterCriteria true only the title group shows.
                    holder.itemView.addFilterGroup.isVisible = !hasFilterCriteria
                    holder.itemView.hasFilterTitleGroup.isVisible = hasFilterCriteria
                }
            }
            is LayoutItem.FilterRuleItem -> {
                holder as CriteriaViewHolder
                val data = item as LayoutItem.FilterRuleItem
                with(data) {
                    holder.criteriaData = data

                    // A null description clears the text instead of keeping a recycled holder's
                    // old one.
                    holder.itemView.criteriaView.setCriteriaText(
                        description ?: ""
                    )
                }
            }
            is LayoutItem.SydaLioLayoutItem -> {
                holder as SydaLioViewHolder

                val data = item as LayoutItem.SydaLioLayoutItem

                with(data) {
                    holder.columnData = data
                    // The view gets the item's own list instance.
                    holder.itemView.mainSydaLioView.data = data.columnData

                    if (columnData.isEmpty()) {
                        holder.itemView.noColumnFieldsTextView.isVisible = true
                    } else {
                        holder.itemView.noColumnFieldsTextView.isVisible = false
                    }
                }
            }
        }
    }

    // Inverse of getItemViewType: each code inflates its layout without attaching it, since
    // RecyclerView attaches it, and passes the code to the holder; only the sorting holder also
    // gets navigator.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IndexedViewHolder {
        return when (viewType) {
            1 -> DateFieldViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.add_form_view_select_view_type, parent, false),
                viewType
            )
            2 -> SortingCriteriaViewHolder(
                navigator,
                LayoutInflater.from(parent.context).inflate(R.layout.add_form_view_add_sorting, parent, false),
                viewType
            )
            3 -> ConditionViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.add_form_view_add_filter, parent, false),
                viewType
            )
            4 -> CriteriaViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.add_form_view_filter_criteria_item, parent, false),
                viewType
            )
            5 -> SydaLioViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.add_form_view_column_chooser, parent, false),
                viewType
            )
            else -> TODO()
        }.apply {
            this.listener = listener
        }
    }
}
