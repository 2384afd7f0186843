package app.extensions

import java.time.LocalDate
import java.time.YearMonth

/** The month that holds this date. */
fun LocalDate.toYearMonth(): YearMonth = YearMonth.from(this)

/**
 * The month that follows this one; used when a shown week runs from one month into the next.
 */
fun YearMonth.normalizeMonth(): YearMonth = plusMonths(1)
