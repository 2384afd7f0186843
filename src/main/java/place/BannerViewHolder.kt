/*
 * Holds the footer banner row; TYPE_BANNER marks it as view type 1.
 */
package place

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class BannerViewHolder(view: View) : RecyclerView.ViewHolder(view){
    companion object {
        const val TYPE_BANNER = 1
    }
}
