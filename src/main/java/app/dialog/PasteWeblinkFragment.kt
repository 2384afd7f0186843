/*
 * Shows a themed dialog where the user types or pastes a web link, and fills the field from the
 * clipboard when it holds a valid URL. The layout is inflated through a theme wrapper.
 * onViewCreated then wires the clear, cancel and submit controls and a text watcher, and onResume
 * reads the clipboard afterwards. Because the watcher is attached first, a prefilled URL also
 * reveals the clear button. Cancelling the dialog is reported through the optional listener.
 */
package app.dialog

import android.content.ClipDescription
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import app.base.SingleTapClickListener
import app.base.ThemedBaseFragment
import app.workflow.AppUtils
import com.caltedor.android.R

class PasteWeblinkFragment : ThemedBaseFragment() {

    companion object

    /**
     * The caller sets this before the dialog is cancelled; when it is null, cancellation reaches
     * no one.
     */
    @JvmField var listener: PasteListener? = null

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        listener?.onCancelled()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The cloned inflater applies themeStyle to this layout alone, on top of the activity's
        // context.
        val themedContext = ContextThemeWrapper(lifecycleActivity, themeStyle)
        val themedInflater = inflater.cloneInContext(themedContext)
        return themedInflater.inflate(R.layout.fragment_paste_a_weblink, container, false)
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so a valid clipboard URL replaces whatever the field held
        // before the pause.
        if (view?.findViewById<AppCompatEditText>(R.id.webUrlEditText) != null) {
            // Prefill the field when the clipboard holds a valid URL
            val clipboard = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
            if (clipboard?.hasPrimaryClip() == true) {
                // Only plain-text clips are read; a clip of any other MIME type leaves the field
                // unchanged.
                if (clipboard.primaryClipDescription?.hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN) == true) {
                    val clipData = clipboard.primaryClip

                    // Only the clip's first item is used; a missing item or missing text becomes
                    // an empty string, which the blank check then rejects.
                    val data = clipData?.getItemAt(0)?.text?.toString() ?: ""
                    if (!AppUtils.isBlank(data) && AppUtils.isValidUrl(data)) {
                        view?.findViewById<AppCompatEditText>(R.id.webUrlEditText)!!.setText(data)
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clearing the field fires the watcher below, which hides this button again.
        view.findViewById<AppCompatTextView>(R.id.clearButton).setOnClickListener(object : SingleTapClickListener() {
            override fun onTap(view: View) {
                this@PasteWeblinkFragment.view?.findViewById<AppCompatEditText>(R.id.webUrlEditText)!!.setText("")
            }
        })
        // Cancel and submit share one listener class, told apart by the second argument: 0 for
        // cancel, 1 for submit.
        view.findViewById<AppCompatTextView>(R.id.cancelTextView).setOnClickListener(WebUrlSubmitClickListener(this, 0))
        view.findViewById<AppCompatTextView>(R.id.submitTextView).setOnClickListener(WebUrlSubmitClickListener(this, 1))
        view.findViewById<AppCompatEditText>(R.id.webUrlEditText).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val text = s?.toString() ?: ""
                // Non-blank text shows the clear button and blank text hides it; INVISIBLE keeps
                // the button's space in the layout.
                if (!AppUtils.isBlank(text)) {
                    this@PasteWeblinkFragment.view?.findViewById<AppCompatTextView>(R.id.clearButton)!!.let { view ->
                        if (view.visibility == View.INVISIBLE) {
                            view.setVisibility(View.VISIBLE)
                        }
                    }
                } else {
                    this@PasteWeblinkFragment.view?.findViewById<AppCompatTextView>(R.id.clearButton)!!.let { view ->
                        if (view.visibility == View.VISIBLE) {
                            view.setVisibility(View.INVISIBLE)
                        }
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    /**
     * These are callbacks for the host; this class itself invokes only onCancelled.
     */
    interface PasteListener {
        fun onCancelled()

        fun onSubmit(url: String)
    }
}
