/*
 * Collects text from the user in a full-width dialog and returns it, with the caller's request
 * code, to an EditTextDialogListener. Title, prefilled text, hint and request code arrive as a
 * ParamEditTextArgs parcelable under the "data" argument. The listener is the host activity if it
 * implements the interface, otherwise the parent fragment.
 */
package app.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import app.base.FullWidthDialogFragment
import app.input.SearchEditorActionListener
import com.caltedor.android.R
import com.caltedor.android.R.id as StethoViewIds

/**
 *
 * A dialog for entering arbitrary text. The host activity or parent fragment receives it through {@link EditTextDialogListener}
 */
class EditTextDialog : FullWidthDialogFragment() {
    /**
     * Set in onCreate from the arguments; reading it earlier throws because it is lateinit.
     */
    lateinit var dialogParams : ParamEditTextArgs

    private var listener: EditTextDialogListener? = null

    /**
     * Sends the edit field's current text with the request code, then dismisses; with no listener
     * the text is dropped but the dialog still closes.
     */
    fun onConfirm() {
        listener?.onTextEntered(dialogParams.requestCode, requireView().findViewById<AppCompatEditText>(R.id.editText).text.toString())
        dismiss()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is EditTextDialogListener) {
            listener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after onAttach, so an activity listener takes precedence and the parent fragment is
        // only a fallback.
        if (listener == null) {
            val parent = parentFragment
            if (parent is EditTextDialogListener) {
                listener = parent
            }
        }

        // Throws if the "data" argument is missing, so callers must set it.
        dialogParams = requireArguments().getParcelable("data")!!
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_edit_text, container, false)
    }

    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val dialogParams = dialogParams
        //a Title
        val title = dialogParams.title
        if (title != null) {
            requireView().findViewById<TextView>(StethoViewIds.title).text = title
        }

        //a pre-filled text to display. Used if editing a value - an existing value
        val filledText = dialogParams.filledText
        if (filledText != null) {
            val editText = requireView().findViewById<AppCompatEditText>(R.id.editText)
            editText.setText(filledText, TextView.BufferType.EDITABLE)
            // Puts the cursor after the existing text so the user can keep typing.
            editText.setSelection(filledText.length)
        }

        //a place holder
        val hint = dialogParams.hint
        if (hint != null) {
            requireView().findViewById<AppCompatEditText>(R.id.editText).hint = hint
        }

        requireView().findViewById<AppCompatEditText>(R.id.editText).setOnEditorActionListener(SearchEditorActionListener(this))
        requireView().findViewById<Button>(R.id.okButton).setOnClickListener(ResetClickListener(this, 0))
        requireView().findViewById<Button>(R.id.clearButton).setOnClickListener(ResetClickListener(this, 1))
    }

    companion object {
        const val ZERO_VALUE = 0
    }
}
