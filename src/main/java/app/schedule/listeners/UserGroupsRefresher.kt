/*
 * Rebuilds the activity's selected user groups from the view model's group list when a dialog is
 * confirmed, then redraws the user list.
 */
package app.schedule.listeners

import androidx.recyclerview.widget.RecyclerView
import app.adapters2.UserGroupsAdapter
import app.fielddesc.dialog.SimpleCallback
import com.caltedor.android.R
import com.caltedor.android.model.UserGroupData
import com.caltedor.android.view.schedules.AddScheduleActivity

class UserGroupsRefresher(private val activity: AddScheduleActivity) : SimpleCallback {
    override fun onConfirm() {
        // Clearing first makes the result exactly the groups now flagged, so unchecking all of
        // them leaves the list empty.
        activity.selectedUserGroups.clear()
        var selectedUserGroups = ArrayList<UserGroupData>()

        for (ele in activity.viewModel.userGroupData) {
            if (ele.isSelected) {
                selectedUserGroups.add(ele)
            }
        }

        // An empty selection falls back to another empty list, so addAll adds exactly the flagged
        // groups, in the view model's order.
        activity.selectedUserGroups.addAll(selectedUserGroups.takeIf { !it.isNullOrEmpty() } ?: ArrayList())
        val userRecyclerView: RecyclerView = activity.findViewById(R.id.userRecyclerView)
        // The cast assumes the user list's adapter is a UserGroupsAdapter; a missing or different
        // adapter makes it throw.
        val userGroupAdapter = userRecyclerView.adapter as UserGroupsAdapter
        userGroupAdapter.notifyDataSetChanged()
    }
}
