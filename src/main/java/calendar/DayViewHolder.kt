/*
 * Binds one day cell. The first bind creates the container through the config's binder. Every bind
 * tags the view with the date's hash. A day makes the view visible and passes it to bindDay, while
 * null hides it with GONE. The tag and the visibility are written only when they change.
 */
package calendar

import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import tl.a_2 as CalendarDay

class DayViewHolder(val config: DayConfig) {
    private lateinit var dateView: View
    private lateinit var viewContainer: ViewContainer
    private var day: CalendarDay? = null

    fun bind(newDay: CalendarDay?) {
        day = newDay
        if (!::viewContainer.isInitialized) {
            // viewBinder must be non-null here, or the !! throws.
            viewContainer = config.viewBinder!!.createContainer(dateView)
        }

        // An empty cell with no day gets tag 0.
        val id = day?.date?.hashCode() ?: 0
        if (viewContainer.view.tag != id) {
            viewContainer.view.tag = id
        }
        if (day != null) {
            if (viewContainer.view.visibility != VISIBLE) {
                viewContainer.view.visibility = VISIBLE
            }
            config.viewBinder!!.bindDay(viewContainer, day!!)
        } else {
            if (viewContainer.view.visibility != GONE) {
                viewContainer.view.visibility = GONE
            }
        }
    }
}
