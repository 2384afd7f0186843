/*
 * Holds one linked-item row's name and count views, which LinkedItemAdapter fills on bind. Row
 * clicks go to a ClickListener made from this holder and its view type.
 */
package app.adapters

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.base.DataViewHolder
import com.caltedor.android.R
import com.caltedor.android.model.LinkedItem

class LinkedItemHolder(view: View, type: Int) : DataViewHolder<LinkedItem>(view, type) {

    val nameView: AppCompatTextView = view.findViewById(R.id.nameTv)
    val countView: AppCompatTextView = view.findViewById(R.id.countTv)

    init {
        view.setOnClickListener(ClickListener(this, type))
    }

    companion object {
        const val DEFAULT_TYPE = 0
    }
}
