/*
 * Builds a dialog for entering a URL and a link title, and prefills the title with the text passed
 * in, or leaves it empty when that is null. Cancel is wired to DoneClickListener with this dialog.
 * Submit hands both fields, the dialog and the context to ActionClickListener. A clear button
 * empties the URL field. A text watcher shows that button only while the URL field holds non-blank
 * text.
 */
package app.editor

import android.app.AlertDialog
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import app.base.SingleTapClickListener
import app.ui.click.DoneClickListener
import com.caltedor.android.R
import app.workflow.AppUtils

class UrlInputDialog(context: Context, title: String?) : AlertDialog(context) {
    @JvmField
    var callback: InsertCallback? = null

    companion object {
        const val DEFAULT_VALUE = 0
    }

    init {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.custom_input_dialog, null)
        val submit = view.findViewById<AppCompatTextView>(R.id.submitTextView)
        val cancel = view.findViewById<AppCompatTextView>(R.id.cancelTextView)
        val editTextUrl = view.findViewById<AppCompatEditText>(R.id.webUrlEditText)
        val editTextLinkTitle = view.findViewById<AppCompatEditText>(R.id.etLinkTitle)
        val btnClearUrl = view.findViewById<AppCompatTextView>(R.id.clearButton)

        editTextLinkTitle.setText(title ?: "")

        // SingleTapClickListener supplies onTap. Clearing the URL also fires the watcher below,
        // which then hides this button again.
        btnClearUrl.setOnClickListener(object : SingleTapClickListener() {
            override fun onTap(v: View) {
                editTextUrl.setText("")
            }
        })

        cancel.setOnClickListener(DoneClickListener(this))
        submit.setOnClickListener(ActionClickListener(editTextUrl, editTextLinkTitle, this, context))

        editTextUrl.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            // Visibility only toggles between VISIBLE and INVISIBLE, so a button that starts GONE
            // is never changed here. For example, typing "a" makes an invisible button visible,
            // and deleting the text back to blank hides it again.
            override fun afterTextChanged(editable: Editable?) {
                val value = editable?.toString() ?: ""
                if (!AppUtils.isBlank(value)) {
                    if (btnClearUrl.visibility == View.INVISIBLE) {
                        btnClearUrl.visibility = View.VISIBLE
                    }
                } else {
                    if (btnClearUrl.visibility == View.VISIBLE) {
                        btnClearUrl.visibility = View.INVISIBLE
                    }
                }
            }
        })
        setView(view)
    }

}
