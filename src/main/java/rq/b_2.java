package rq;

import org.dmfs.rfc5545.Weekday;

/** The days of the week of lib-recur (org.dmfs.rfc5545.Weekday), Sunday first. */
public enum b_2 {
    SU, MO, TU, WE, TH, FR, SA;

    /** The library's day of the same name. */
    public Weekday weekday() {
        return Weekday.valueOf(name());
    }
}
