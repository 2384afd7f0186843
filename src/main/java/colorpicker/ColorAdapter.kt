/*
 * Shows a fixed list of ColorItem values as round swatches in a RecyclerView, and each swatch's
 * tap passes its item to whatever listener is set when the tap happens.
 */
package colorpicker

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/** Shows each colour as a round swatch; tapping one hands it to [listener]. */
class ColorAdapter(private val colors: List<ColorItem>) : RecyclerView.Adapter<ColorAdapter.SwatchHolder>() {

    var listener: ((ColorItem) -> Unit)? = null

    class SwatchHolder(val swatch: View) : RecyclerView.ViewHolder(swatch)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SwatchHolder {
        /**
         * Each swatch is 40 dp square with an eighth of that as margin on every side; at density
         * 2.0 that is 80 px with 10 px margins, rounded down by toInt.
         */
        val size = (40 * parent.resources.displayMetrics.density).toInt()
        val swatch = View(parent.context)
        swatch.layoutParams = ViewGroup.MarginLayoutParams(size, size).apply { setMargins(size / 8, size / 8, size / 8, size / 8) }
        return SwatchHolder(swatch)
    }

    override fun onBindViewHolder(holder: SwatchHolder, position: Int) {
        val item = colors[position]
        holder.swatch.background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(item.color)
        }
        holder.swatch.setOnClickListener { listener?.invoke(item) }
    }

    override fun getItemCount(): Int = colors.size
}
