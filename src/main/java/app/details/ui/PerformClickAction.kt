/*
 * Lets a SearchGridViewHolder's item-view click run as a plain no-argument function.
 */
package app.details.ui

class PerformClickAction(private val itemHolder: SearchGridViewHolder) : () -> Unit {
    override fun invoke() {
        itemHolder.itemView.performClick()
    }
}
