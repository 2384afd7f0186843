package com.caltedor.android.model

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * A rule or input value read back from storage, sorted by what it holds: a date (a Date, or a
 * stored "yyyy-MM-dd'T'HH:mm:ss'Z'" text), a start/stop range, a map of named values, a number, a
 * text, or nothing.
 */
sealed class Data {
    data class DateData(val value: Date) : Data()
    data class RangeData(val start: Data, val stop: Data) : Data()
    data class MapData(val value: Map<*, *>) : Data()
    data class NumberData(val value: Number) : Data()
    data class TextData(val value: String) : Data()
    object NoData : Data()

    companion object {
        private val STORED_DATE_PATTERNS = arrayOf("yyyy-MM-dd'T'HH:mm:ss'Z'", "yyyy-MM-dd'T'HH:mm:ss")

        fun get(value: Any?): Data {
            return when (value) {
                null -> NoData
                is Data -> value
                is Date -> DateData(value)
                is Number -> NumberData(value)
                is Map<*, *> -> if (value.containsKey("Start") || value.containsKey("Stop")) {
                    RangeData(get(value["Start"]), get(value["Stop"]))
                } else {
                    MapData(value)
                }
                is String -> parseDate(value)?.let { DateData(it) } ?: TextData(value)
                else -> TextData(value.toString())
            }
        }

        private fun parseDate(text: String): Date? {
            for (pattern in STORED_DATE_PATTERNS) {
                val format = SimpleDateFormat(pattern, Locale.ENGLISH)
                format.timeZone = TimeZone.getDefault()
                format.isLenient = false
                try {
                    return format.parse(text)
                } catch (e: ParseException) {
                    // not this pattern
                }
            }
            return null
        }
    }
}
