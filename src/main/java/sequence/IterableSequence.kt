/*
 * Adapts a Sequence to Iterable by handing out the sequence's own iterator on each call.
 */
package sequence

class IterableSequence(val sequence: Sequence<Any>) : Iterable<Any> {
    override fun iterator(): Iterator<Any> {
        return sequence.iterator()
    }
}
