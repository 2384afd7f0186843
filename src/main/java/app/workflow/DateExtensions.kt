package app.workflow

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** Parses this string with [format] in the local time zone; empty or unparsable text gives null. */
fun String.dateWithFormat(format: String): Date? = try {
    if (isBlank()) null else SimpleDateFormat(format, Locale.US).parse(this)
} catch (e: ParseException) {
    null
}

/** Shifts a local wall-clock date to the same wall-clock time in UTC. */
fun Date.localToUtc(): Date = Date(time - TimeZone.getDefault().getOffset(time))

/** Formats the date as an ISO-8601 UTC timestamp (yyyy-MM-dd'T'HH:mm:ss.SSS'Z'). */
fun Date.formatIsoUtc(): String = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).format(this)
