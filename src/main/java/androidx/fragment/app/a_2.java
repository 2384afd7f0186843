package androidx.fragment.app;

/** The shared ending of the app's toString methods: appends three texts and returns the whole. */
public final class a_2 {
    private a_2() {
    }

    public static String a(StringBuilder builder, String first, String second, String third) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        return builder.toString();
    }
}
