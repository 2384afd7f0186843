/*
 * Returns the list element at position, converted with toString and trimmed by Kotlin's
 * StringsKt.trim, using message for the null check.
 */
package app.util;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.text.StringsKt;

public final class StringListUtil {
    public static String getTrimmedString(ArrayList list, int position, String message) {
        String value = list.get(position).toString();
        Objects.requireNonNull(value, message);
        return StringsKt.trim(value).toString();
    }
}
