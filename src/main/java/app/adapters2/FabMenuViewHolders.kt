package app.adapters2

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.adapters.ClickListener
import app.base.DataViewHolder
import com.caltedor.android.R
import com.caltedor.android.model.FabScheduleOptionData

/** A selectable option row of the add menu: its title and icon; a tap goes to the listener. */
class FabOptionViewHolder(view: View, viewType: Int) : DataViewHolder<FabScheduleOptionData>(view, viewType) {
    val titleView: TextView = view.findViewById(R.id.textViewName)
    val iconView: ImageView = view.findViewById(R.id.imageView2)

    init {
        view.setOnClickListener(ClickListener(this, viewType))
    }

    companion object {
        const val DEFAULT_TYPE = 0
    }
}

/** A section header row of the add menu. */
class FabSectionViewHolder(view: View, viewType: Int) : DataViewHolder<FabScheduleOptionData>(view, viewType) {
    val sectionTitle: TextView = view.findViewById(R.id.sectionTitle)
}
