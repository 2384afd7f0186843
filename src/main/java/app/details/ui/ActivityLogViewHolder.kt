/*
 * Holds the views of one activity log row: the log text, date, time, IP, version, client image and
 * a circle marker. It looks them up once from the inflated view and keeps the field list it was
 * given. It sets no text, images or listeners itself.
 */
package app.details.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.base.DataViewHolder
import com.caltedor.android.R
import com.caltedor.android.model.ActivityLog
import com.caltedor.android.model.UIField

class ActivityLogViewHolder(
    view: View,
    item_view_type: Int,
    fields: ArrayList<UIField>
) :
    DataViewHolder<ActivityLog>(view, item_view_type) {
    val fields: ArrayList<UIField>
    val logText: TextView
    val dateText: TextView
    val timeText: TextView
    val ipText: TextView
    val versionText: TextView
    val clientImage: ImageView
    val circleView: View

    init {

        logText = view.findViewById(R.id.logTv)
        dateText = view.findViewById(R.id.dateTv)
        timeText = view.findViewById(R.id.timeTv)
        ipText = view.findViewById(R.id.ipTv)
        versionText = view.findViewById(R.id.versionTv)
        clientImage = view.findViewById(R.id.clientImage)
        circleView = view.findViewById(R.id.circle)
        // Assigned after the view lookups. The field keeps the caller's list object as given.
        this.fields = fields
    }
}
