package tl

import java.time.LocalDate

/**
 * One day cell of the calendar: its date [n] and which month [o] it belongs to.
 */
data class a_2(val n: LocalDate, val o: c_2) {
    val date: LocalDate get() = n
    val position: c_2 get() = o
}
