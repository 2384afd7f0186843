package org.dmfs.rfc5545.recur;

/** The repeat frequencies of a recurrence rule that the app uses (lib-recur's Freq). */
public enum a0_2 {
    YEARLY, MONTHLY, WEEKLY, DAILY;

    /** The library's frequency of the same name. */
    public Freq freq() {
        return Freq.valueOf(name());
    }
}
