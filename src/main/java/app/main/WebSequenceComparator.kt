/*
 * Orders menu entries by web sequence number; each argument must be a SubMenuItem.
 */
package app.main

class WebSequenceComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        val v1 = (o1 as SubMenuItem).item.webSequenceNo
        val v2 = (o2 as SubMenuItem).item.webSequenceNo
        return compareValues(v1, v2)
    }
}
