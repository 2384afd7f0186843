/*
 * Each iterator() call copies the whole source into a new list and sorts it with the comparator.
 */
package sequence

import sorting.sortInPlace

class SortedSequence (val source:Sequence<Any>, val comparator : Comparator<Any>) : Sequence<Any> {
    public override fun iterator(): Iterator<Any> {
        var list = source.toMutableList()
        list.sortInPlace(comparator)
        return list.iterator()
    }
}
