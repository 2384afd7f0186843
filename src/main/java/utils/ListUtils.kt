package utils

/** List helpers of the custom views. */
object ListUtils {
    /** A new list with the same items, so changes to one list leave the other as it was. */
    @JvmStatic
    fun <T> copy(items: List<T>): ArrayList<T> = ArrayList(items)

    /** The items as an ArrayList. */
    @JvmStatic
    fun <T> toArrayList(items: Collection<T>): ArrayList<T> = ArrayList(items)
}
