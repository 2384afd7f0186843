/*
 * The companion's asSequence wraps an iterator in a Sequence whose iterator() returns that same
 * iterator every time. It then wraps that Sequence in ConstrainedOnceSequence.
 */
package sequence

import coroutines.CoroutineIntrinsics

open class Sequences : CoroutineIntrinsics() {

    companion object {
        fun <T> asSequence(source: Iterator<T>): Sequence<T> {
            val sequence: Sequence<T> = object : Sequence<T> {
                override fun iterator(): Iterator<T> = source
            }
            // the wrapped iterator can be traversed only once
            return if (sequence !is ConstrainedOnceSequence<*>) ConstrainedOnceSequence(sequence) else sequence
        }
    }
}
