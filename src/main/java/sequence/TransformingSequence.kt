package sequence

/** Each element of sequence passed through transformer, computed lazily. */
class TransformingSequence<T, R>(private val sequence: Sequence<T>, private val transformer: (T) -> R) : Sequence<R> {
    override fun iterator(): Iterator<R> = object : Iterator<R> {
        private val source = sequence.iterator()
        override fun hasNext(): Boolean = source.hasNext()
        override fun next(): R = transformer(source.next())
    }
}
