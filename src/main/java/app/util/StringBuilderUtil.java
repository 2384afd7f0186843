package app.util;

/** Finishes a string begun in a StringBuilder. */
public final class StringBuilderUtil {
    private StringBuilderUtil() {
    }

    /** Appends value and then end, and returns the whole text. */
    public static String build(StringBuilder builder, Object value, char end) {
        return builder.append(value).append(end).toString();
    }
}
