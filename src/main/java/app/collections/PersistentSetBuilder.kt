/*
 * Set whose add and remove return a builder for chaining.
 */
package app.collections

interface PersistentSetBuilder<E> : PersistentSet<E> {
    fun add(element: E): PersistentSetBuilder<E>
    fun remove(element: E): PersistentSetBuilder<E>
}
