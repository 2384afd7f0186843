/*
 * Supplies a RecyclerView with one blank row inflated from bottom_empty_view_item. Nothing is
 * bound to it.
 */
package app.formview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.caltedor.android.R

class BottomEmptyAdapter  : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.bottom_empty_view_item, parent, false)
        return BottomEmptyViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

    }

    /**
     * Always one item, at position 0.
     */
    override fun getItemCount() = 1


    /**
     * The layout resource id doubles as the view type; onCreateViewHolder ignores viewType and
     * always inflates this same layout.
     */
    override fun getItemViewType(position: Int): Int {
        return R.layout.bottom_empty_view_item
    }

}
