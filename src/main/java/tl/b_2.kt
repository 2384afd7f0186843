package tl

import java.time.YearMonth

/**
 * One calendar month [n] with its day cells [o], one list per week row.
 */
data class b_2(val n: YearMonth, val o: List<List<a_2>>)
