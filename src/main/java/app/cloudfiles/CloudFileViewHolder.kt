/*
 * Holds one cloud-file row's views for a list without deletion: hides the delete control, shows
 * the status text and forwards a click anywhere on the row to the holder's listener.
 */
package app.cloudfiles

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.caltedor.android.R
import com.caltedor.android.model.CloudFile

import app.base.DataViewHolder

/**
 * ViewHolder contains item views
 */
class CloudFileViewHolder(view: View, position: Int) :
    DataViewHolder<CloudFile>(view, position) {

    val thumbnail: ImageView = view.findViewById(com.caltedor.android.R.id.image)
    val nameView: TextView = view.findViewById(R.id.name)
    val descriptionView: TextView = view.findViewById(R.id.description)
    val timeView: TextView = view.findViewById(R.id.timeTv)
    val statusView: TextView? = view.findViewById(R.id.status)
    val deleteButton: View? = view.findViewById(R.id.delete)
    val fileSizeView: TextView = view.findViewById(R.id.fileSize)

    init {
        // Let adapter listen clicking main view
        deleteButton?.visibility = View.GONE
        statusView?.visibility = View.VISIBLE
       // The lambda reads listener and data when the click happens, so values set after
       // construction are used; with no listener set the click is dropped.
       view.setOnClickListener { listener?.onItemClick(it, itemPosition, position, 4, data) }
    }

    companion object {
        @JvmField
        val VIEW_TYPE = 0
    }
}
