/*
 * Adapter for a list or grid of color swatches backed by an int array of colors. Each row is a
 * newly inflated swatch whose GradientDrawable background is set to the color at that position.
 */
package app.marker

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.caltedor.android.R

class ColorAdapter(private val context: Context, private val colors: IntArray) : BaseAdapter() {
    override fun getCount(): Int {
        return colors.size
    }

    override fun getItem(position: Int): Any {
        return colors[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * convertView is ignored and a new view is inflated for every position, hence the lint
     * suppression.
     */
    @SuppressLint("ViewHolder")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.map_marker_color_item, parent, false)
        // The cast requires the color view's background to be a GradientDrawable; any other
        // drawable type throws ClassCastException.
        val drawable =
            (view.findViewById<View>(R.id.color).background) as GradientDrawable
        drawable.setColor(colors[position])
        return view
    }
}
