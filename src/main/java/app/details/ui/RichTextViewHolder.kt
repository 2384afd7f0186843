/*
 * Shows a rich text field read-only: a themed label and a CustomRichTextEditor filled with the
 * field's HTML. The editor has editing disabled and its toolbar hidden on every bind. An empty
 * value shows the blank-data placeholder instead. An edit button, visible only for editable
 * fields, sends clicks to ClickDispatcher along with the bound FieldView.
 */
package app.details.ui

import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.ImageView
import android.widget.TextView
import app.ui.click.ClickDispatcher
import app.ui.state.FieldView
import app.ui.util.getFieldLabel
import com.caltedor.android.R
import com.caltedor.android.custom.WYSIWYG
import com.caltedor.android.custom.customviews.richtexteditor.CustomRichTextEditor
import com.caltedor.android.model.ThemeCollection

class RichTextViewHolder(
    view: View,
    item_view_type: Int
) : BaseTextHolder<FieldView>(view, item_view_type) {

    //UI References
    val tvLabel: TextView = view.findViewById(R.id.lbl1)
    val richTextEditor: CustomRichTextEditor = view.findViewById(R.id.richTextEditor)
    val editButton: ImageView = view.findViewById(R.id.edit)

    init {
        ThemeCollection.applyLabelStyleForDetails(context2, tvLabel)
    }


    override fun setData2(data: FieldView) {
        super.setData2(data)

        val fieldView = data
        val uiField = fieldView.uiField
        val label = getFieldLabel(uiField, context2,false)

        tvLabel.text = label

        // Any other FieldView subtype throws ClassCastException here.
        val value = (fieldView as FieldView.RichTextEditorView).htmlValue

        // Only a nonempty HTML string is passed to the editor; an empty one gets the placeholder
        // text.
        if(value.length > 0) {
            richTextEditor.setHtmlCode(value)
        }
        else {
            richTextEditor.setPlaceHolder(context2.getString(R.string.label_blank_data))
        }
        richTextEditor.setTextEditorEditable(false)
        richTextEditor.setToolbarVisibility(false)
        // setPadding takes pixels: 0 on the left and 8 on the top, right and bottom of the inner
        // WYSIWYG view.
        richTextEditor.findViewById<WYSIWYG>(R.id.richEditor).setPadding(0,8,8,8)


        editButton.visibility = if (fieldView.editable) VISIBLE else GONE
        // The listener is replaced on every bind so the click carries the field currently shown.
        editButton.setOnClickListener(ClickDispatcher(this, fieldView))

    }

    companion object {
        const val NONE = 0
    }
}
