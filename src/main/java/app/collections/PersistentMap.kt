/*
 * Read-only map offering a mutable builder that builds back a PersistentMap.
 */
package app.collections

interface PersistentMap<K, out V> : Map<K, V> {
    interface MapBuilder<K, V> : MutableMap<K, V> {
        fun build(): PersistentMap<K, V>
    }

    fun builder(): MapBuilder<K, @UnsafeVariance V>
}
