/*
 * Holds a venue row; TYPE_PLACE marks it as view type 0.
 */
package place

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class PlaceViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    companion object {
        const val TYPE_PLACE = 0
    }
}
