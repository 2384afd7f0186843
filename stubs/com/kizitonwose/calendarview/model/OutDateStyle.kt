// Stand-in for kizitonwose CalendarView 1.x (the library can't be had): which months get trailing days of the next month.
package com.kizitonwose.calendarview.model

enum class OutDateStyle {
    END_OF_ROW,
    END_OF_GRID,
    NONE
}
