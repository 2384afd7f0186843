package org.dmfs.rfc5545.recur;

// lib-recur's ByDayPrefixedFilter, whose Scope the app's week-position callbacks name.
public final class b_2 {
    /** Where a weekday position is counted (lib-recur's ByDayPrefixedFilter.Scope). */
    public enum a_2 {
        MONTH
    }

    private b_2() {
    }
}
