/*
 * Contract BaseItemAdapter uses to match items by ID and compare their contents.
 */
package app.paging

interface UniqueItem {
    fun getUniqueID(): String
    fun isEquals(other: Any?): Boolean
}
