/*
 * Hosts a CustomRichTextEditor for an HTML-valued UIField, with a label above it.
 * onFieldValueChanged loads the value as HTML, pads and sizes the inner WYSIWYG view, attaches an
 * EditorTouchListener and applies the disabled state for the current mode. getDataWithChecking
 * reads the HTML back. Empty text is reported as null for an optional field and throws
 * FieldDataNotFoundException for a mandatory one. State 1 in onStateChanged bounces the view and
 * then toasts a missing-field message.
 */
package com.caltedor.android.custom.customviews

import android.content.Context
import android.view.LayoutInflater
import android.view.animation.Animation
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import app.editor.EditorTouchListener
import app.ui.util.getFieldLabel
import app.workflow.AppUtils
import com.caltedor.android.R
import com.caltedor.android.custom.WYSIWYG
import com.caltedor.android.custom.customviews.richtexteditor.CustomRichTextEditor
import com.caltedor.android.model.FieldDataNotFoundException
import com.caltedor.android.model.ThemeCollection
import com.caltedor.android.model.UIField
import app.util.ActivityWindowHelper

class CustomRichTextEditorView(context: Context, mode: String) : CustomView(context,mode) {

    init {
        LayoutInflater.from(context).let {
            it.inflate(R.layout.custom_rich_text_editor_view, this, true)
        }
        ThemeCollection.applyLabelStyleForAdd(context, findViewById(R.id.label))
    }

    override fun onFieldValueChanged(field: UIField, value: Any, isReset: Boolean, refresh: Boolean) {
        uiField = field

        findViewById<AppCompatTextView>(R.id.label).text = field.getFieldLabel(context)
        // The value's string form is loaded as HTML without any conversion.
        findViewById<CustomRichTextEditor>(R.id.richTextEditor).htmlCode = value.toString()

        // The padding is in raw pixels: 8 on three sides and 150 at the bottom. The height below,
        // by contrast, is converted from dp.
        findViewById<CustomRichTextEditor>(R.id.richTextEditor).findViewById<WYSIWYG>(R.id.richEditor).setPadding(8, 8, 8, 150)

        // Change the height in pixels
        val layoutParams = findViewById<CustomRichTextEditor>(R.id.richTextEditor).findViewById<WYSIWYG>(R.id.richEditor).layoutParams
        // The new height is written into the existing layoutParams object. For example, 300dp at a
        // density of 2 becomes 600 px.
        layoutParams.height = ActivityWindowHelper.dpToPx(findViewById<CustomRichTextEditor>(R.id.richTextEditor).context, 300).toInt()
        // The touch listener is given the outer CustomRichTextEditor, not the inner WYSIWYG view
        // it is attached to.
        findViewById<CustomRichTextEditor>(R.id.richTextEditor).findViewById<WYSIWYG>(R.id.richEditor).setOnTouchListener(EditorTouchListener(findViewById<CustomRichTextEditor>(R.id.richTextEditor)))
        var enabled = true
        // The editor is disabled when disabledInUi contains the current mode string.
        if (!AppUtils.isBlank(field.disabledInUi)) {
            enabled = !(field.disabledInUi?.contains(mode) ?: false)
        }
        // Editability, the enabled flag and opacity are all set in both directions, so rebinding
        // with enabled restores full editing and opacity.
        findViewById<CustomRichTextEditor>(R.id.richTextEditor).setTextEditorEditable(enabled)
        findViewById<CustomRichTextEditor>(R.id.richTextEditor).isEnabled = enabled
        findViewById<CustomRichTextEditor>(R.id.richTextEditor).alpha = if(enabled) 1f else 0.7f

    }
    override fun onStateChanged(state: Int) {
        when (state) {
            1 -> {
                playBounceAnimation(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) {}

                    override fun onAnimationEnd(animation: Animation) {
                        Toast.makeText(context, context.getString(R.string.mandatory_field_missing, uiField.label), Toast.LENGTH_SHORT).show()
                    }

                    override fun onAnimationRepeat(animation: Animation) {}
                })
            }
        }
    }

    override fun getDataWithChecking(): HashMap<String, Any?> {
        // uiField must first be set through onFieldValueChanged.
        if (!this.hasUiField()) {
            throw RuntimeException("Data is not initialized. Call setData")
        }

        val value = hashMapOf<String, Any?>()
        val text = findViewById<CustomRichTextEditor>(R.id.richTextEditor).htmlCode
        // Only null or empty HTML counts as missing, so whitespace or bare markup is returned as
        // text.
        if (text.isNullOrEmpty()) {
            if (uiField.mandatory) {
                throw FieldDataNotFoundException(uiField)
            }
            value[uiField.name] = null
        } else {
            value[uiField.name] = text
        }
        return value

    }
}
