/*
 * View holder for a FileCategory row; clicks anywhere on the item go to a ClickListener built from
 * this holder and viewType.
 */
package app.ui.holder

import android.view.View
import app.adapters.ClickListener
import app.base.DataViewHolder
import com.caltedor.android.model.FileCategory

class FileCategoryViewHolder(
        view: View,
        viewType: Int
) : DataViewHolder<FileCategory>(view, viewType){

    init {
        view.setOnClickListener(ClickListener(this, viewType))
    }

    companion object {
        const val VIEW_TYPE = 0
    }
}
