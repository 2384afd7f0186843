/*
 * RecyclerView holder for one month page. It keeps the week rows and the header and footer
 * binders. It looks up the header and footer views by the adapter's ids, and either one is null
 * when the layout has no such id.
 */
package calendar

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import android.view.View

class MonthViewHolder(
    binding: CalendarAdapter,
    group: ViewGroup,
    val weeks: List<WeekViewHolder>,
    var headerBinder: MonthBinder<ViewContainer>,
    var footerBinder: MonthBinder<ViewContainer>) : RecyclerView.ViewHolder(group) {
    private lateinit var headerContainer: ViewContainer
    private lateinit var footerContainer: ViewContainer
    val headerView: View? = group.findViewById(binding.headerId)
    val footerView: View? = group.findViewById(binding.footerId)
}
