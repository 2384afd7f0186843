/*
 * Binds one entity list row: the holder keeps the row's id, app id, selection and read-only flags
 * and the MapCallback that EntityMenuListener calls. At construction it resolves two colours and
 * looks up each child view once. DraggableViewHolder supplies the drag behaviour and the bound
 * data these listeners read.
 */
package app.entity.viewholder

import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import callback.MapCallback
import com.caltedor.android.R

class EntityViewHolder(
    view: View,
    viewType: Int,
    val id: Long, val appId: String,
    var selected: Boolean,
    val readOnly: Boolean,
    val entityRequestListener: MapCallback,
) : DraggableViewHolder(view, viewType) {
    companion object {
        const val DEFAULT_VIEW_TYPE = 0;
    }

    /**
     * Both colours are resolved from context2 once per holder rather than on each bind.
     */
    val activeColor = ContextCompat.getColor(context2, R.color.active_color)
    val inactiveColor = ContextCompat.getColor(context2, R.color.inactive_color)

    //list item views
    val parentImage = view.findViewById<AppCompatImageView>(R.id.parentDpIv)
    val parentTitle = view.findViewById<AppCompatTextView>(R.id.parentTitle)
    val parentLayout = view.findViewById<ConstraintLayout>(R.id.parentLayout)
    val optionButton = view.findViewById<AppCompatImageButton>(R.id.optionIv)
    val bioImage = view.findViewById<ImageView>(R.id.bioImage)
    val entityImage = view.findViewById<AppCompatImageView>(R.id.entityDpIv)
    val entityTitle = view.findViewById<AppCompatTextView>(R.id.entityTitle)
    val gridLabel1 = view.findViewById<AppCompatTextView>(R.id.gridLabel1)
    val gridLabel2 = view.findViewById<AppCompatTextView>(R.id.gridLabel2)
    val createdByText = view.findViewById<AppCompatTextView>(R.id.createdByTv)
    val statusBar = view.findViewById<AppCompatImageView>(R.id.statusBar)
    val statusText = view.findViewById<AppCompatTextView>(R.id.statusInOutTv)
    val activeButton = view.findViewById<AppCompatTextView>(R.id.btnActive)
}
