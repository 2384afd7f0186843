package app.workflow

import java.util.Date

/** Extension form of [DateTimeUtils.parseDateWithFormat]: null for empty or unparsable text. */
fun String.dateWithFormat(format: String): Date? = DateTimeUtils.parseDateWithFormat(this, format)

/** Extension form of [DateTimeUtils.localToUtc]. */
fun Date.localToUtc(): Date = DateTimeUtils.localToUtc(this)

/** Extension form of [DateTimeUtils.formatIsoUtc]. */
fun Date.formatIsoUtc(): String = DateTimeUtils.formatIsoUtc(this)
