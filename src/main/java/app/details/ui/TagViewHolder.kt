/*
 * Shows a field holding a tag value: a styled label, the tag text or a "no tag available" message,
 * a tick when a value is present, and an edit icon when the field is editable. The edit icon's
 * clicks go through a ClickDispatcher.
 */
package app.details.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.ui.click.ClickDispatcher
import app.ui.state.FieldView
import app.ui.util.getFieldLabel
import com.caltedor.android.R
import com.caltedor.android.model.ThemeCollection

internal class TagViewHolder(view: View, dataStore: Int) : BaseTextHolder<Any>(view, dataStore) {

    private val label: TextView = view.findViewById(R.id.lbl1)
    private val tagText: TextView = view.findViewById(R.id.tv1)
    private val editIcon: ImageView = view.findViewById(R.id.edit)
    private val tickIcon: ImageView = view.findViewById(R.id.tickImage)

    companion object {
        @JvmField
        internal val DEFAULT_VALUE: Int = 0
    }

    override fun setData2(data: Any) {
        val fieldView = data as FieldView
        super.setData2(fieldView)
        val uiField = fieldView.uiField

        label.text = getFieldLabel(uiField, context, false)

        // The cast throws ClassCastException unless the bound view is a FieldView.NFCView.
        val fieldPickResult = fieldView as FieldView.NFCView

        val field = fieldPickResult.nfcValue.toString()

        // An empty value shows the no_tag_available text and hides the tick. Any other value is
        // shown as is, with the tick visible.
        if (field.isEmpty()) {
            tagText.text = context.getString(R.string.no_tag_available)
            tickIcon.visibility = View.GONE
        } else {
            tagText.text = field
            tickIcon.visibility = View.VISIBLE
        }

        if (fieldView.editable) {
            editIcon.visibility = View.VISIBLE
        } else {
            editIcon.visibility = View.GONE
        }

        // Reassigned on each bind, so the dispatcher always holds the field view from the latest
        // bind.
        editIcon.setOnClickListener(ClickDispatcher(this, fieldView))
    }

    /**
     * Label and tag text get the details styles once, when the holder is created.
     */
    init {
        ThemeCollection.applyLabelStyleForDetails(context, label)
        ThemeCollection.applyTextStyleForDetails(context, tagText)
    }

}
