/*
 * Displays a reference field from a FieldView.FormView record: its label, its stored text and a go
 * button. The go button is shown only when the record holds a non-empty id under the field name
 * followed by "ReferenceId". The go button passes the field and record to RowClickListener, and
 * the edit icon sends the view item through ClickDispatcher.
 */
package app.details.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.callback.RowClickListener
import app.ui.click.ClickDispatcher
import app.ui.state.FieldView
import app.ui.util.getFieldLabel
import com.caltedor.android.R
import com.caltedor.android.model.ThemeCollection

class ReferenceFieldHolder(view: View, itemType: Int) : BaseTextHolder<Any>(view, itemType) {

    val label: TextView = view.findViewById(R.id.lbl1)
    val text: TextView = view.findViewById(R.id.tv1)
    val goButton: View = view.findViewById(R.id.gobtn)
    val detailsIcon: ImageView = view.findViewById(R.id.ivDetails)
    val editIcon: ImageView = view.findViewById(R.id.edit)

    init {
        ThemeCollection.applyLabelStyleForDetails(label.context, label)
        ThemeCollection.applyTextStyleForDetails(label.context, text)
        ThemeCollection.applyStyleForActionButton(detailsIcon.context, detailsIcon)
    }

    override fun setData(data: Any?) {
        val viewItem = data as FieldView


        super.setData(viewItem)
        val field = viewItem.uiField
        val record = (viewItem as FieldView.FormView).record
        val fieldName = field.name
        // A non-null value must be a String, or the cast a few lines down throws
        // ClassCastException.
        val value = record[fieldName]
        // For a field named "owner", this reads record["ownerReferenceId"]. A non-String value
        // there throws ClassCastException at this cast.
        val referenceId =
            record[fieldName + "ReferenceId"] as String?


        label.text = getFieldLabel(field, context, false)
        // Both null and an empty string show the blank-data label.
        text.text = if (value != null && (value as String).isNotEmpty()) {
            value
        } else {
            context.getString(R.string.label_blank_data)
        }

        // Without an id the whole row is disabled and the go button is hidden. The go button's
        // listener is still attached below.
        if (referenceId == null || referenceId.isEmpty()) {
            itemView.isEnabled = false
            goButton.visibility = View.GONE
        } else {
            itemView.isEnabled = true
            goButton.visibility = View.VISIBLE
        }

        editIcon.visibility = if (viewItem.editable) View.VISIBLE else View.GONE
        goButton.setOnClickListener(RowClickListener(this, field, record))
        editIcon.setOnClickListener(ClickDispatcher(this, viewItem))
    }

    companion object {
        const val viewType = 0
    }

}
