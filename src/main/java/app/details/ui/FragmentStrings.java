/*
 * Looks up a string resource through a view holder's context, failing with the given message if
 * null.
 */
package app.details.ui;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentStrings {
    public static String getString(SearchGridViewHolder v, int stringId, String message) {
        String string = v.getContext().getString(stringId);
        Intrinsics.checkNotNullExpressionValue(string, message);
        return string;
    }
}
