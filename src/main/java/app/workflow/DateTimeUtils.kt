package app.workflow

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Date helpers. Dates held as "UTC" are wall-clock dates shifted by the device's time-zone offset,
 * so formatting them with the device zone and a literal 'Z' gives the UTC text.
 */
object DateTimeUtils {
    private const val ISO_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"

    /** Date text as the server stores it. */
    const val SERVER_DATE_FORMAT = ISO_FORMAT

    /** Date and time as lists show them. */
    const val DISPLAY_DATE_FORMAT_NEW = "dd MMM yyyy hh:mm aa"
    private val ISO_PATTERNS = arrayOf(ISO_FORMAT, "yyyy-MM-dd'T'HH:mm:ss'Z'", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd")

    private fun offsetOf(date: Date): Int = TimeZone.getDefault().getOffset(date.time)

    /** Device-local date to the same instant's UTC wall-clock date. */
    @JvmStatic
    fun localToUtc(date: Date): Date = Date(date.time - offsetOf(date))

    /** UTC wall-clock date to the device-local date. */
    @JvmStatic
    fun utcToLocal(date: Date): Date = Date(date.time + offsetOf(date))

    @JvmStatic
    fun getLocalTime(date: Date?): Date = utcToLocal(requireNotNull(date) { "date" })

    @JvmStatic
    fun convertToGmtTime(date: Date?): Date? = date?.let { localToUtc(it) }

    @JvmStatic
    fun convertDate(date: Date?): Date? = convertToGmtTime(date)

    /** Parses a stored date text; see [parseDate]. */
    @JvmStatic
    fun convertDate(text: String?, isUtc: Boolean): Date? = parseDate(text, isUtc)

    @JvmStatic
    fun getCurrentUTCTime(): Date = localToUtc(Date())

    @JvmStatic
    fun getCurrentUtcDate(): Date = localToUtc(Date())

    @JvmStatic
    fun formatDate(date: Date?, pattern: String): String? =
        date?.let { SimpleDateFormat(pattern, Locale.ENGLISH).format(it) }

    @JvmStatic
    fun convertDateTo(date: Date?, pattern: String): String? = formatDate(date, pattern)

    @JvmStatic
    fun formatDateWithFormat(date: Date, pattern: String): String =
        SimpleDateFormat(pattern, Locale.ENGLISH).format(date)

    @JvmStatic
    fun formatISO_UTC(date: Date): String = formatDateWithFormat(date, ISO_FORMAT)

    @JvmStatic
    fun formatIsoUtc(date: Date): String = formatDateWithFormat(date, ISO_FORMAT)

    /**
     * Parses an ISO date text; with [isoGmt] the text is read as UTC, otherwise as device-local
     * time. Null when the text is no such date.
     */
    @JvmStatic
    fun parseDate(text: String?, isoGmt: Boolean): Date? {
        if (text.isNullOrBlank()) return null
        for (pattern in ISO_PATTERNS) {
            val format = SimpleDateFormat(pattern, Locale.ENGLISH)
            if (isoGmt) format.timeZone = TimeZone.getTimeZone("UTC")
            try {
                return format.parse(text) ?: continue
            } catch (e: ParseException) {
                // try the next pattern
            }
        }
        return null
    }

    @JvmStatic
    fun parseDateWithFormat(text: String, pattern: String): Date? =
        try {
            SimpleDateFormat(pattern, Locale.ENGLISH).parse(text)
        } catch (e: ParseException) {
            null
        }

    /** Sets the calendar to the start of its day. */
    @JvmStatic
    fun clearTime(calendar: Calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
    }

    @JvmStatic
    fun resetTime(calendar: Calendar) = clearTime(calendar)

    @JvmStatic
    fun isSameDay(first: Date?, second: Date?): Boolean {
        if (first == null || second == null) return false
        val a = Calendar.getInstance().apply { time = first }
        val b = Calendar.getInstance().apply { time = second }
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR)
    }

    /** True when [first] falls on a later day than [second]. */
    @JvmStatic
    fun isAfterDay(first: Date, second: Date): Boolean {
        val a = Calendar.getInstance().apply { time = first }
        val b = Calendar.getInstance().apply { time = second }
        return a.get(Calendar.YEAR) > b.get(Calendar.YEAR) ||
            (a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) > b.get(Calendar.DAY_OF_YEAR))
    }
}
