/*
 * Holds the icon and name views of one FabOption row, looked up once at construction, and sets
 * their styling and click handling in init.
 */
package app.adapters

import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import app.base.DataViewHolder
import app.util.ActivityWindowHelper
import com.caltedor.android.R
import com.caltedor.android.model.FabOption
import com.caltedor.android.model.ThemeCollection

class FabOptionHolder(view: View, type: Int) :
    DataViewHolder<FabOption>(view, type) {

    val icon: ImageView = view.findViewById(R.id.imageView2)
    val nameView: AppCompatTextView = view.findViewById(R.id.textViewName)

    init {
        ThemeCollection.applyTextStyleForMenu(context, nameView)
        // Tints the icon with the color ActivityWindowHelper returns for this context.
        icon.setColorFilter(ActivityWindowHelper.getColor(context))
        view.setOnClickListener(ClickListener(this, type))
    }
}
