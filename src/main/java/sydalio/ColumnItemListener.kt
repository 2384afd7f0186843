/*
 * Defines the callbacks from the column chooser view: a plain view click and the choice of one
 * column.
 */
package sydalio

import android.view.View

interface ColumnItemListener {
    fun onViewClick(view: View)
    fun onColumnItemSelected(columnData: ColumnData)
}
