package app.marker

import android.view.View
import android.widget.ImageView
import app.base.DataViewHolder
import app.base.ItemClickListener
import app.entity.SchemaViewData
import com.caltedor.android.R

/**
 * Holds one marker icon row; the icon view is looked up once at creation.
 */
class ShapeViewHolder(view: View, viewType: Int, val listener: ItemClickListener) : DataViewHolder<SchemaViewData>(view, viewType) {

    val icon: ImageView = view.findViewById(R.id.icon)

    companion object {
        const val ITEM_TYPE = 0
    }
}
