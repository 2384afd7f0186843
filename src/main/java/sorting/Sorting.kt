package sorting

/** Sorts this list in place by comparator; the sort is stable. */
fun <T> MutableList<T>.sortInPlace(comparator: Comparator<in T>) {
    if (size > 1) java.util.Collections.sort(this, comparator)
}
