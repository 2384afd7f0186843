package rq;

import java.util.TimeZone;

import org.dmfs.rfc5545.DateTime;

/** A date and time of lib-recur (org.dmfs.rfc5545.DateTime), in the call form the app uses. */
public final class a_2 {
    /** The UTC time zone. */
    public static final TimeZone g_4 = DateTime.UTC;

    public final DateTime dateTime;

    /** The given wall time in the given zone; months count from 0 as in Calendar. */
    public a_2(TimeZone timeZone, int year, int month, int day, int hours, int minutes, int seconds) {
        this(new DateTime(timeZone, year, month, day, hours, minutes, seconds));
    }

    public a_2(DateTime dateTime) {
        this.dateTime = dateTime;
    }

    /** The time in milliseconds since the epoch. */
    public long b() {
        return dateTime.getTimestamp();
    }

    /** The current time, in UTC. */
    public static a_2 d() {
        return new a_2(DateTime.now());
    }
}
