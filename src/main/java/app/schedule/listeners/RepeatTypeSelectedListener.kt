/*
 * Reconfigures the repeat section of the schedule form when a repeat type is chosen in a spinner.
 * The spinner position indexes activity.reminderTypes, and that entry's numeric type picks the
 * unit label and which of the week, month and year pickers is shown. Every view is looked up again
 * with findViewById on each selection.
 */
package app.schedule.listeners

import android.view.View
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.caltedor.android.R
import com.caltedor.android.view.schedules.AddScheduleActivity

class RepeatTypeSelectedListener(private val activity: AddScheduleActivity) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        // position is used directly as an index, so the spinner's items must be in the same order
        // as reminderTypes. If they are not, the wrong section is shown, or an out-of-range
        // position throws IndexOutOfBoundsException.
        val selectedType = activity.reminderTypes[position]
        // Each branch sets every visibility it touches, so the result does not depend on the
        // previous choice. For example, going from type 1 to type 3 hides weekView and shows
        // yearView. A type outside 0 to 3 matches no branch and leaves the form as it was.
        when {
            selectedType.type == 1 -> { // Weekly
                activity.findViewById<TextView>(R.id.repeatEveryTypeTv).text = activity.getString(R.string.str_weeks)
                activity.findViewById<LinearLayout>(R.id.repeatOnLayout).visibility = View.VISIBLE
                // repeatOnTv gets new text only in the branches that show repeatOnLayout.
                activity.findViewById<TextView>(R.id.repeatOnTv).text = activity.getString(R.string.repeat_weekly_on)
                activity.findViewById<RecyclerView>(R.id.weekView).visibility = View.VISIBLE
                activity.findViewById<LinearLayout>(R.id.monthView).visibility = View.GONE
                activity.findViewById<LinearLayout>(R.id.yearView).visibility = View.GONE
            }
            selectedType.type == 2 -> { // Monthly
                activity.findViewById<TextView>(R.id.repeatEveryTypeTv).text = activity.getString(R.string.str_months)
                activity.findViewById<LinearLayout>(R.id.repeatOnLayout).visibility = View.VISIBLE
                activity.findViewById<TextView>(R.id.repeatOnTv).text = activity.getString(R.string.repeat_monthly_on)
                activity.findViewById<RecyclerView>(R.id.weekView).visibility = View.GONE
                activity.findViewById<LinearLayout>(R.id.monthView).visibility = View.VISIBLE
                activity.findViewById<LinearLayout>(R.id.yearView).visibility = View.GONE
            }
            selectedType.type == 3 -> { // Yearly
                activity.findViewById<TextView>(R.id.repeatEveryTypeTv).text = activity.getString(R.string.str_years)
                activity.findViewById<LinearLayout>(R.id.repeatOnLayout).visibility = View.VISIBLE
                activity.findViewById<TextView>(R.id.repeatOnTv).text = activity.getString(R.string.repeat_yearly_on)
                activity.findViewById<RecyclerView>(R.id.weekView).visibility = View.GONE
                activity.findViewById<LinearLayout>(R.id.monthView).visibility = View.GONE
                activity.findViewById<LinearLayout>(R.id.yearView).visibility = View.VISIBLE
            }
            // Type 0 hides repeatOnLayout as well as all three pickers, so only the unit label
            // changes visibly, and repeatOnTv keeps its old text while hidden.
            selectedType.type == 0 -> { // Daily
                activity.findViewById<TextView>(R.id.repeatEveryTypeTv).text = activity.getString(R.string.str_days)
                activity.findViewById<LinearLayout>(R.id.repeatOnLayout).visibility = View.GONE
                activity.findViewById<RecyclerView>(R.id.weekView).visibility = View.GONE
                activity.findViewById<LinearLayout>(R.id.monthView).visibility = View.GONE
                activity.findViewById<LinearLayout>(R.id.yearView).visibility = View.GONE
            }
        }
    }

    /**
     * With nothing selected, the form keeps the layout set by the last selection.
     */
    override fun onNothingSelected(parent: AdapterView<*>) {
        // No action
    }
}
