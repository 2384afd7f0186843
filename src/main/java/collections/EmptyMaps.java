package collections;

import com.google.common.collect.b_2;

/**
 * The shared empty map, for injector maps that have no entries.
 */
public final class EmptyMaps {
    @SuppressWarnings("rawtypes")
    public static final b_2 EMPTY = new b_2.a_2<>(0).a();

    private EmptyMaps() {
    }
}
