/*
 * Adapter for a list or grid of marker shape choices backed by a list of MarkerShape. Each row is
 * a newly inflated item whose ImageView shows the icon resource of the shape at that position.
 */
package app.marker

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import app.workflow.MarkerShape
import com.caltedor.android.R

class ShapeAdapter(private val context: Context, private val markerShapes: ArrayList<MarkerShape>) : BaseAdapter() {
    override fun getCount(): Int {
        return markerShapes.size
    }

    override fun getItem(position: Int): Any {
        return markerShapes[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * convertView is never reused. A new row is inflated for each position, which is why the
     * ViewHolder lint warning is suppressed.
     */
    @SuppressLint("ViewHolder")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.map_marker_shape_item, parent, false)
        val marker = view.findViewById<ImageView>(R.id.marker)

        marker.setImageResource(markerShapes[position].icon)

        return view
    }

}
