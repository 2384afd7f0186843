/*
 * Holds one week's day holders and the row layout they sit in, which is assigned later.
 */
package calendar

import android.widget.LinearLayout

class WeekViewHolder(val days: List<DayViewHolder>) {
    var weekLayout: LinearLayout? = null
}
