/*
 * Checks three strings for null in order, each paired with the name reported in the exception, so
 * the first null argument stops the checks.
 */
package app.search;

import kotlin.jvm.internal.Intrinsics;

public final class ParamChecks {

    public static void checkNotNullPairs(String first, String firstName,
                                         String second, String secondName,
                                         String third, String thirdName) {
        Intrinsics.checkNotNullParameter(first, firstName);
        Intrinsics.checkNotNullParameter(second, secondName);
        Intrinsics.checkNotNullParameter(third, thirdName);
    }
}
