package qp;

import kotlin.text.StringsKt;

/** Prefix and suffix trimming as the address summary calls it: R drops a prefix, S a suffix. */
public final class o_2 {
    private o_2() {
    }

    public static String R(String text, CharSequence prefix) {
        return StringsKt.removePrefix(text, prefix);
    }

    public static String S(String text, CharSequence suffix) {
        return StringsKt.removeSuffix(text, suffix);
    }
}
