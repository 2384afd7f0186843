package workflow

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * The current time shifted by the device's UTC offset, so that formatting it in the device's time
 * zone shows the UTC wall-clock time (as the "...'Z'" server formats expect).
 */
fun getCurrentUtcDate(): Date {
    val now = System.currentTimeMillis()
    return Date(now - TimeZone.getDefault().getOffset(now))
}

/** Formats this date with pattern in the device's time zone. */
fun Date.formatDate(pattern: String, locale: Locale = Locale.ENGLISH): String =
    SimpleDateFormat(pattern, locale).format(this)
