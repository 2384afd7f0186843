/*
 * Binds a column-chooser row: a click on CustomSydaLioView reports code 2 with columnData, and
 * selecting a column copies the view's full data into columnData.
 */
package app.filter.ui

import android.view.View
import app.base.IndexedViewHolder
import app.formview3.LayoutItem
import com.caltedor.android.R
import com.caltedor.android.custom.customviews.columnchooserview.CustomSydaLioView
import sydalio.ColumnData
import sydalio.ColumnItemListener

class SydaLioViewHolder(
    view: View,
    position: Int,
) : IndexedViewHolder(view, position) {

    lateinit var columnData: LayoutItem.SydaLioLayoutItem

    init {

        view.findViewById<CustomSydaLioView>(R.id.mainSydaLioView)
            .setOnClickListener(object : ColumnItemListener {
                override fun onViewClick(clickedView: View) {
                    // The view is looked up again on each click rather than cached.
                    listener?.onItemClick(
                        view.findViewById<CustomSydaLioView>(R.id.mainSydaLioView),
                        adapterPosition,
                        position,
                        2,
                        columnData
                    )
                }

                // The selected item argument is not used; the whole data of the view replaces
                // columnData.columnData, so columnData must already be assigned.
                override fun onColumnItemSelected(item: ColumnData) {
                    columnData.columnData =
                        view.findViewById<CustomSydaLioView>(R.id.mainSydaLioView)
                            .data
                }
            })
    }

}
