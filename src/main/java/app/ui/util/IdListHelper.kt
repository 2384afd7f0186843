package app.ui.util

/**
 * List helpers: copies into ArrayLists, duplicate removal and joining.
 */
object IdListHelper {
    @JvmStatic
    fun <T> toArrayList(items: Iterable<T>): ArrayList<T> = items.toCollection(ArrayList())

    @JvmStatic
    fun <T> copyToArrayList(items: Iterable<T>): ArrayList<T> = items.toCollection(ArrayList())

    @JvmStatic
    fun <T> prepare(items: Iterable<T>): ArrayList<T> = items.toCollection(ArrayList())

    @JvmStatic
    fun <T> removeDuplicates(items: Iterable<T>): List<T> = items.distinct()

    @JvmStatic
    fun <T> unique(items: Iterable<T>): List<T> = items.distinct()

    @JvmStatic
    fun distinctIds(ids: Iterable<String>): ArrayList<String> = ids.distinct().toCollection(ArrayList())

    /** Column choices with the first of each id kept, in order. */
    @JvmStatic
    @JvmName("distinctColumnsById")
    fun distinctById(items: List<sydalio.ColumnData>): ArrayList<sydalio.ColumnData> =
        items.distinctBy { it.id }.toCollection(ArrayList())

    /** Column selection rows with the first of each id kept, in order. */
    @JvmStatic
    @JvmName("distinctSelectionsById")
    fun distinctById(items: List<sydalio.ColumnDataSelectionItem>): ArrayList<sydalio.ColumnDataSelectionItem> =
        items.distinctBy { it.id }.toCollection(ArrayList())

    @JvmStatic
    fun toIdList(ids: List<String>): ArrayList<String> = ArrayList(ids)

    @JvmStatic
    fun anyListToCommaSeparatedString(items: List<Any?>): String = items.joinToString(",")
}
