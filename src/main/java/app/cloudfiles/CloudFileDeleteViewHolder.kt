/*
 * Holds one cloud-file row's views for a list that allows deletion: shows the delete control,
 * hides the status text and sends delete and row clicks to two separate CloudFileClickListener
 * objects.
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
class CloudFileDeleteViewHolder(view: View, position: Int) :
    DataViewHolder<CloudFile>(view, position) {

    val thumbnail: ImageView = view.findViewById(com.caltedor.android.R.id.image)
    val nameView: TextView = view.findViewById(R.id.name)
    val timeView: TextView = view.findViewById(R.id.timeTv)
    val descriptionView : TextView = view.findViewById(R.id.description)
    val fileSizeView : TextView = view.findViewById(R.id.fileSize)
    val deleteButton = view.findViewById<View>(R.id.delete)

    init {
        // Let adapter listen clicking main view
        val statusView : TextView? = view.findViewById(R.id.status)
        deleteButton?.visibility = View.VISIBLE
        statusView?.visibility = View.GONE
        // Both listeners get this holder and the position given at construction; only the last
        // argument differs, 0 here and 1 for the row.
        deleteButton?.setOnClickListener(CloudFileClickListener(this, position, 0))
        view.setOnClickListener(CloudFileClickListener(this, position, 1))
    }
}
