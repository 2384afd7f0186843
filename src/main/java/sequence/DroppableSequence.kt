/*
 * Adds to Sequence a drop(n) method that returns another Sequence.
 */
package sequence

interface DroppableSequence<out T> : Sequence<T> {
    fun drop(n: Int): Sequence<T>
}
