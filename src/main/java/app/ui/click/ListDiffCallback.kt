/*
 * Feeds DiffUtil with two fixed lists and two caller-supplied comparators. itemsComparator decides
 * which old and new entries are the same item. contentsComparator decides whether a matched item
 * has changed, with positions indexing straight into the lists.
 */
package app.ui.click

import androidx.recyclerview.widget.DiffUtil

class ListDiffCallback(
    private val itemsComparator: (oldItem: Any?, newItem: Any?) -> Boolean,
    private val oldList: List<Any?>,
    private val newList: List<Any?>,
    private val contentsComparator: (oldItem: Any?, newItem: Any?) -> Boolean
) : DiffUtil.Callback() {

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        itemsComparator(oldList[oldItemPosition], newList[newItemPosition])

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        contentsComparator(oldList[oldItemPosition], newList[newItemPosition])

    override fun getNewListSize() = newList.size

    override fun getOldListSize() = oldList.size

}
