/*
 * Builder contract whose mutators each return a PersistentListBuilder so calls can be chained;
 * build yields a mutable ListSnapshot, which can become a builder again through toBuilder.
 */
package app.collections

interface PersistentListBuilder<E> : PersistentList<E> {
    interface ListSnapshot<E> : MutableList<E> {
        fun toBuilder(): PersistentListBuilder<E>
    }

    fun add(element: E): PersistentListBuilder<E>

    fun remove(element: E): PersistentListBuilder<E>
    fun removeAll(elements: Collection<E>): PersistentListBuilder<E>
    fun removeIf(predicate: (E) -> Boolean): PersistentListBuilder<E>

    fun add(index: Int, element: E): PersistentListBuilder<E>
    fun addAll(elements: Collection<E>): PersistentListBuilder<E>
    fun removeAt(index: Int): PersistentListBuilder<E>

    fun set(index: Int, element: E): PersistentListBuilder<E>

    fun build(): ListSnapshot<E>
}
