/*
 * Forwards a tap to the owning adapter's item listener with the row view, the row's position read
 * at tap time, the fixed values 0 and 3, and the item's data. Nothing happens when no listener is
 * set.
 */
package app.ui.list

import android.view.View
import app.base.SingleTapClickListener
import com.caltedor.android.model.MultimediaFileViewData

internal class MultimediaPreviewClick(
                            private val owner: MultimediaAdapter,
                            private val holder: MultimediaAdapter.MultimediaViewHolder,
                            private val data: MultimediaFileViewData): SingleTapClickListener() {

    override fun onTap(v: View) {
        owner.itemListener?.onItemClick(holder.itemView,
                                                holder.adapterPosition,
                                                0,
                                                3,
                                                data)
    }

}
