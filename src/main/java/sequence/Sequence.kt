/*
 * Defines a source of elements; the operator iterator lets for-loops walk it.
 */
package sequence

interface Sequence<out T> {
    operator fun iterator(): Iterator<T>
}
