/*
 * Binds a FileName row by attaching the given text watcher to its name field when the holder is
 * created; the watcher is not re-attached or removed on rebinding.
 */
package app.ui.holder

import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import app.base.DataViewHolder
import com.caltedor.android.R
import com.caltedor.android.model.FileName
import fileproperty.PropertyAdapter.PropertyTextWatcher

/**
 * FileNameViewHolder responsible for handling FileName.
 */
class FileNameViewHolder(
        view: View,
        viewType: Int,
        val watcher: PropertyTextWatcher
) : DataViewHolder<FileName>(view, viewType) {

    init {
        view.findViewById<AppCompatEditText>(R.id.nameTextView).addTextChangedListener(watcher)
    }
}
