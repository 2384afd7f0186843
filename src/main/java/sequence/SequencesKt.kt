/*
 * Extension helpers for Sequence. filter, map and filterNotNull wrap the receiver in
 * FilteringSequence or TransformingSequence, while toList, toMutableList, elementAt and
 * toCollection iterate it at once.
 */
package sequence

import lists.toReadOnlyList

/**
 * The predicate is noinline because it is stored in the sequence object rather than called here.
 */
inline fun <T> Sequence<T>.filter(noinline predicate: (T) -> Boolean): Sequence<T> {
    return FilteringSequence(this, true, predicate)
}

inline fun <T, R> Sequence<T>.map(noinline transform: (T) -> R): Sequence<R> {
    return TransformingSequence(this, transform)
}

@Suppress("UNCHECKED_CAST")
inline fun <T, R> Sequence<T>.filterNotNull(noinline transform: (T) -> R?): Sequence<R> {
    val map = map(transform)
    return FilteringSequence(map, false, IsNullPredicate) as Sequence<R>
}

inline fun <T> Sequence<T>.toList(): List<T> {
    val list: MutableList<T> = ArrayList<T>()
    toCollection(list)
    return list.toReadOnlyList()
}

inline fun <T> Sequence<T>.toMutableList(): MutableList<T> {
    var destination = ArrayList<T>()
    return toCollection(destination)
}

fun <T> Sequence<T>.elementAt(index: Int): T {
    if (index < 0) {
        throw IndexOutOfBoundsException("Sequence doesn't contain element at index $index.")
    }
    var count = 0
    for (result in this) {
        // count starts at 0, so index 2 returns the third element; a shorter sequence falls
        // through to the throw.
        if (index == count++)
            return result
    }
    throw IndexOutOfBoundsException("Sequence doesn't contain element at index $index.")
}

inline fun <T, C : MutableCollection<in T>> Sequence<T>.toCollection(destination: C): C {
    for (item in this) {
        destination.add(item)
    }
    return destination
}
