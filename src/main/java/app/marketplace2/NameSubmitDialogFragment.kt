/*
 * Bottom sheet that asks for a name of at most 50 characters. The host supplies the starting text
 * and receives the result through NameSubmitCallback, which is taken in onAttach and dropped in
 * onDetach. onViewCreated prefills the field, wires the submit and clear buttons to
 * NameSubmitClickListener, and toggles the clear button as the text changes. The dialog itself
 * opens expanded via ExpandBottomSheetListener.
 */
package app.marketplace2

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import app.base.BaseBottomSheetFragment
import app.workflow.AppUtils
import com.caltedor.android.R
import com.caltedor.android.model.ThemeCollection
import com.google.android.material.bottomsheet.BottomSheetDialog

class NameSubmitDialogFragment : BaseBottomSheetFragment() {

    private var listener: NameSubmitCallback? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement the callback leaves listener null, so the prefill is
        // skipped.
        if (context is NameSubmitCallback) {
            this.listener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(dialogStyle, R.style.BottomSheetDialogStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast assumes BaseBottomSheetFragment creates a BottomSheetDialog; any other type
        // throws ClassCastException.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener(ExpandBottomSheetListener)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_app_name_submit, container, false)
    }

    override fun onDetach() {
        // Cleared so the fragment keeps no reference to a host it is no longer attached to.
        this.listener = null
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val c: Context = requireContext()

        val title: TextView = requireView().findViewById(com.caltedor.android.R.id.title)
        ThemeCollection.applyDialogTitleStyle(c, title)

        this.listener?.getInitialName()?.let {
            requireView().findViewById<AppCompatEditText>(R.id.nameEditText).setText(it)
            // Puts the cursor after the last character, e.g. index 4 for "Shop".
            requireView().findViewById<AppCompatEditText>(R.id.nameEditText).setSelection(it.length)

        }

        // Both buttons share one listener class; the second argument tells them apart.
        requireView().findViewById<AppCompatTextView>(R.id.btnSubmit).setOnClickListener(NameSubmitClickListener(this, 0))
        requireView().findViewById<AppCompatTextView>(R.id.clearButton).setOnClickListener(NameSubmitClickListener(this, 1))
        // The += appends to a copy of the existing filter array, keeping earlier filters. Because
        // it is added after the initial text is set, the 50-character cap applies to later edits.
        requireView().findViewById<AppCompatEditText>(R.id.nameEditText).filters += InputFilter.LengthFilter(50)


        requireView().findViewById<AppCompatEditText>(R.id.nameEditText)
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                // A null Editable counts as empty. Visibility is written only when it changes:
                // non-blank text, as judged by AppUtils.isBlank, shows the clear button, and blank
                // text hides it.
                override fun afterTextChanged(s: Editable?) {
                    val text = s?.toString() ?: ""
                    if (!AppUtils.isBlank(text)) {
                        if (requireView().findViewById<AppCompatTextView>(R.id.clearButton).visibility == View.GONE) {
                            requireView().findViewById<AppCompatTextView>(R.id.clearButton).visibility =
                                View.VISIBLE
                        }
                    } else {
                        if (requireView().findViewById<AppCompatTextView>(R.id.clearButton).visibility == View.VISIBLE) {
                            requireView().findViewById<AppCompatTextView>(R.id.clearButton).visibility =
                                View.GONE
                        }
                    }
                }
            })

    }

    companion object {
        /**
         * Passed to setStyle together with BottomSheetDialogStyle in onCreate.
         */
        const val dialogStyle = STYLE_NORMAL
    }
}
