package format;

/** Joins the given parts into one string, in order; a null part is written as "null". */
public final class Concat {
    private Concat() {
    }

    public static String concat(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
