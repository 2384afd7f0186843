package android.support.v4.media;

/** Starts a StringBuilder for the string-building helpers. */
public final class b_2 {
    private b_2() {
    }

    public static StringBuilder a(String start) {
        return new StringBuilder(start);
    }
}
