package app.calendar

/** Where a calendar day cell lies relative to the shown month. */
typealias DayPosition = tl.c_2
