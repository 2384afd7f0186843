/*
 * Static wrappers, callable from Java, around Kotlin's arrayListOf and Array.toList.
 */
package util

/**
 * List builders.
 */
object ListUtil {
    @JvmStatic
    fun <T> arrayListOf(vararg items: T): ArrayList<T> = kotlin.collections.arrayListOf(*items)

    @JvmStatic
    fun <T> toList(items: Array<out T>): List<T> = items.toList()
}
