package app.cache.hash;

/** Hash codes for cache keys. */
public final class Hashing {
    private Hashing() {
    }

    /** Folds the hash of value (0 for null) into accumulator. */
    public static int hash(Object value, int accumulator) {
        return 31 * accumulator + (value == null ? 0 : value.hashCode());
    }
}
