/*
 * Holder for a SharingLevel row; only the change button gets a ClickListener, made from this
 * holder and viewType, while the row itself gets no listener here.
 */
package app.ui.holder

import android.view.View
import android.widget.Button
import app.adapters.ClickListener
import app.base.DataViewHolder
import com.caltedor.android.R
import com.caltedor.android.model.SharingLevel

/**
 * SharingLevelViewHolder responsible for dispatching clicks on the change button.
 */
class SharingLevelViewHolder(
        view: View,
        viewType: Int
) : DataViewHolder<SharingLevel>(view, viewType) {

    init {
        view.findViewById<Button>(R.id.changeButton).setOnClickListener(ClickListener(this, viewType))
    }

    companion object {
        /**
         * Same value, 0, as the VIEW_TYPE constants in the other holders.
         */
        const val VIEW_TYPE = 0
    }
}
