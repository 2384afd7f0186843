/*
 * Declares a suspending yield for one value and yieldAll for every value of an iterator.
 */
package sequence

abstract class SequenceBuilder<in T> {
    abstract suspend fun yield(value: T)
    abstract suspend fun yieldAll(iterator: Iterator<T>)
}
