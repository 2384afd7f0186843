package app.util

/**
 * List helpers for Java and Kotlin callers.
 */
object ListUtils {
    @JvmStatic
    fun <T> toArrayList(items: Iterable<T>): ArrayList<T> = items.toCollection(ArrayList())

    @JvmStatic
    fun <T> copy(items: Iterable<T>): ArrayList<T> = items.toCollection(ArrayList())

    /** The first item; throws NoSuchElementException for an empty list. */
    @JvmStatic
    fun <T> first(items: List<T>): T = items.first()
}
