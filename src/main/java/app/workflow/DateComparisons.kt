package app.workflow

import java.util.Calendar
import java.util.Date

/** Whether both dates fall in the same calendar year (default time zone). */
fun Date.isSameYear(other: Date): Boolean {
    val first = Calendar.getInstance().apply { time = this@isSameYear }
    val second = Calendar.getInstance().apply { time = other }
    return first.get(Calendar.YEAR) == second.get(Calendar.YEAR)
}
