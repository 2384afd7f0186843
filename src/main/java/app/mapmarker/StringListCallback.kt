/*
 * Callback receiving a list of selected strings together with a field string.
 */
package app.mapmarker

interface StringListCallback {
    fun onItemsSelected(list: ArrayList<String>, field: String)
}
