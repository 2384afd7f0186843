/*
 * Lazily filters a sequence: each iterator pulls from its own source iterator and holds the first
 * element whose predicate result equals sendWhen until next() hands it out.
 */
package sequence

/** The elements of sequence for which predicate returns sendWhen, in order, computed lazily. */
class FilteringSequence<T>(
    private val sequence: Sequence<T>,
    private val sendWhen: Boolean = true,
    private val predicate: (T) -> Boolean
) : Sequence<T> {
    override fun iterator(): Iterator<T> = object : Iterator<T> {
        private val source = sequence.iterator()
        private var state = -1 // -1 unknown, 0 done, 1 next item ready
        private var nextItem: T? = null

        // Rejected elements are consumed and lost; with sendWhen false, [1, 2, 3] and an is-even
        // predicate yield 1 then 3.
        private fun calcNext() {
            while (source.hasNext()) {
                val item = source.next()
                if (predicate(item) == sendWhen) {
                    nextItem = item
                    state = 1
                    return
                }
            }
            state = 0
        }

        override fun hasNext(): Boolean {
            if (state == -1) calcNext()
            return state == 1
        }

        override fun next(): T {
            if (state == -1) calcNext()
            if (state == 0) throw NoSuchElementException()
            @Suppress("UNCHECKED_CAST")
            val result = nextItem as T
            nextItem = null
            // Resetting to unknown makes the following call search onward again.
            state = -1
            return result
        }
    }
}
