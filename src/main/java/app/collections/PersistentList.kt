/*
 * Read-only list contract with a SubList view that reads through to its source list by offset
 * instead of copying elements.
 */
package app.collections

import app.collections.internal.checkElementIndex
import app.collections.internal.checkRangeIndexes
import kotlin.collections.AbstractList

interface PersistentList<out E> : List<E> {
    class SubList<out E>(
        private val source: PersistentList<E>,
        private val fromIndex: Int,
        toIndex: Int
    ) : AbstractList<E>(), PersistentList<E> {
        override val size: Int

        init {
            checkRangeIndexes(fromIndex, toIndex, source.size)
            this.size = toIndex - fromIndex
        }

        override fun get(index: Int): E {
            checkElementIndex(index, size)
            return source[fromIndex + index]
        }

        override fun subList(fromIndex: Int, toIndex: Int): PersistentList<E> {
            checkRangeIndexes(fromIndex, toIndex, size)
            // Nested sublists are flattened onto the original source, so a sublist from 2 to 6
            // followed by subList(1, 3) reads source indexes 3 and 4.
            return SubList(source, this.fromIndex + fromIndex, this.fromIndex + toIndex)
        }
    }
}
