package autosave

import android.view.View
import app.base.SingleTapClickListener
import com.caltedor.android.model.LayoutMapRecordData

/**
 * Forwards a tap on a map record row to the adapter's item click listener.
 */
internal class RecordClickListener(
    private val adapter: LayoutMapFragment.MapDataAdapter,
    private val holder: LayoutMapFragment.MapDataAdapter.MapDataHolder,
    private val data: LayoutMapRecordData): SingleTapClickListener() {
    /**
     * Forwards the tap with a fixed section of 0 and a fixed type of 45, passing the row's record
     * as the item.
     */
    override fun onTap(view: View) {
        adapter.listener.onItemClick(holder.itemView, holder.adapterPosition, 0, 45, data)
    }
}
