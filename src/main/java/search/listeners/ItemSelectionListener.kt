/*
 * Callback interface reporting that items changed, with a message string.
 */
package search.listeners

interface ItemSelectionListener {
    fun onItemsChanged(msg: String)
}
