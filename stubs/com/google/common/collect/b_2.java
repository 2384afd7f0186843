// Stand-in for the shrunk name of Guava's ImmutableMap that the component's injector map is built
// with: an unmodifiable map, filled through its builder.
package com.google.common.collect;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class b_2<K, V> extends AbstractMap<K, V> {
    private final Map<K, V> entries;

    b_2(Map<K, V> entries) {
        this.entries = Collections.unmodifiableMap(entries);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        return entries.entrySet();
    }

    /** Builder: b(key, value) adds an entry (a key may be added once), a() builds the map. */
    public static final class a_2<K, V> {
        private final LinkedHashMap<K, V> entries;

        public a_2(int expectedSize) {
            entries = new LinkedHashMap<>(Math.max(expectedSize, 0) * 4 / 3 + 1);
        }

        public a_2<K, V> b(K key, V value) {
            if (key == null || value == null) {
                throw new NullPointerException("null key or value in map entry: " + key + "=" + value);
            }
            if (entries.put(key, value) != null) {
                throw new IllegalArgumentException("Multiple entries with same key: " + key);
            }
            return this;
        }

        public b_2<K, V> a() {
            return new b_2<>(new LinkedHashMap<>(entries));
        }
    }
}
