package app.search;

import checks.NullChecks;

/**
 * Helper that validates three string parameters in one call.
 */
public final class ParamChecks {

    /**
     * Each value is checked against the name given beside it; the first null one stops the checks.
     */
    public static void checkNotNullPairs(String first, String firstName,
                                         String second, String secondName,
                                         String third, String thirdName) {
        NullChecks.checkParameterNotNull(first, firstName);
        NullChecks.checkParameterNotNull(second, secondName);
        NullChecks.checkParameterNotNull(third, thirdName);
    }
}
