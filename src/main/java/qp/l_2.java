package qp;

import kotlin.text.StringsKt;

/** Text replacement as the address summary calls it. */
public final class l_2 {
    private l_2() {
    }

    /** Replaces every occurrence of oldValue with newValue; mask is unused. */
    public static String B(String text, String oldValue, String newValue, boolean ignoreCase, int mask) {
        return StringsKt.replace(text, oldValue, newValue, ignoreCase);
    }
}
