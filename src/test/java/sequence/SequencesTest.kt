/*
 * Checks the Sequences wrapper over a plain iterator: chained filterNotNull, filter and map, the
 * refusal of a second pass once the iterator is used up, sorting through SortedSequence, and
 * elementAt both in and out of range.
 */
package sequence

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class SequencesTest {

    @Test
    fun filterMapAndNotNullRunLazilyOverOneTraversal() {
        val source = listOf("3", "x", "1", "2").iterator()
        // "x" maps to null and is dropped, leaving 3, 1, 2; the filter then keeps 3 and 2, and map
        // gives 30 and 20.
        val numbers = Sequences.asSequence(source).filterNotNull { it.toIntOrNull() }
        val result = numbers.filter { it > 1 }.map { it * 10 }.toList()
        assertEquals(listOf(30, 20), result)
        // the wrapped iterator is used up: a second traversal is refused
        assertThrows(IllegalStateException::class.java) { numbers.toList() }
    }

    @Test
    fun sortedSequenceAndElementAt() {
        val sorted = SortedSequence(Sequences.asSequence(listOf<Any>(5, 1, 4).iterator()),
            Comparator { a, b -> (a as Int).compareTo(b as Int) })
        assertEquals(listOf<Any>(1, 4, 5), IterableSequence(sorted).toList())
        val seq = Sequences.asSequence(listOf("a", "b", "c").iterator())
        assertEquals("c", seq.elementAt(2))
        assertThrows(IndexOutOfBoundsException::class.java) {
            Sequences.asSequence(listOf("a").iterator()).elementAt(3)
        }
    }
}
