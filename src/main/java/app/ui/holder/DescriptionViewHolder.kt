/*
 * View holder for a Description row that registers the given text watcher on its description field
 * once, at construction, so the same watcher stays attached across rebinds.
 */
package app.ui.holder

import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import app.base.DataViewHolder
import com.caltedor.android.R
import com.caltedor.android.model.Description
import fileproperty.PropertyAdapter.PropertyTextWatcher

class DescriptionViewHolder(
        view: View,
        viewType: Int,
        val watcher: PropertyTextWatcher
) : DataViewHolder<Description>(view, viewType) {

    init {
        view.findViewById<AppCompatEditText>(R.id.descriptionTextView).addTextChangedListener(watcher)
    }
}
