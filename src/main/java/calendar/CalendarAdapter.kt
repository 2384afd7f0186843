package calendar

import android.view.View

/**
 * Holds the view ids its month holders give and look up for the month header and footer.
 */
class CalendarAdapter {
    val headerId: Int = View.generateViewId()
    val footerId: Int = View.generateViewId()
}
