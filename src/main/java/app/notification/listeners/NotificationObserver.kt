/*
 * Applies observed values to NotificationActivity, and the position given at construction decides
 * how each value is read. At position 0 the value is an error flag: true shows a short toast and
 * finishes the activity, and false does nothing. Any other position treats the value as the
 * notification list. It submits the list to the activity adapter's differ and switches between
 * showing the list with its clear button and showing the empty-state layout.
 */
package app.notification.listeners

import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.caltedor.android.R
import com.caltedor.android.model.NotificationModel
import com.caltedor.android.view.notification.NotificationActivity

class NotificationObserver(
    private val activity: NotificationActivity,
    private val position: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (position) {
            0 -> {// observe error flag
                val isError = value as Boolean
                if (isError) {
                    Toast.makeText(
                        activity,
                        R.string.something_went_wrong_try_again,
                        Toast.LENGTH_SHORT
                    )
                        .show()
                    activity.finish()
                }

            }
            else -> {// observe notifications list
                // The empty check uses the submitted list directly, so visibility changes right
                // away even while the differ is still diffing in the background.
                val list = value as List<NotificationModel>?
                activity.notificationAdapter.differ.submitList(
                    list as ArrayList<NotificationModel>
                )
                // An empty list hides both the list and the clear button and shows the no-data
                // layout; a non-empty list does the reverse.
                if (list.isEmpty()) {
                    activity.findViewById<RecyclerView>(R.id.recyclerView)
                        .setVisibility(View.GONE)
                    activity.findViewById<AppCompatTextView>(R.id.clearButton)
                        .setVisibility(View.GONE)
                    activity.findViewById<LinearLayout>(R.id.noDataFound)
                        .setVisibility(View.VISIBLE)
                } else {
                    activity.findViewById<RecyclerView>(R.id.recyclerView)
                        .setVisibility(View.VISIBLE)
                    activity.findViewById<AppCompatTextView>(R.id.clearButton)
                        .setVisibility(View.VISIBLE)
                    activity.findViewById<LinearLayout>(R.id.noDataFound)
                        .setVisibility(View.GONE)
                }
            }
        }
    }
}
