/*
 * The fragment is set up from its arguments. createInstance stores the input type's value and the
 * PIN length in a Bundle, and onCreate reads them back. onViewCreated then shows either the lock
 * view or the text field, and caps the field's length. The callback is resolved in onAttach,
 * trying the parent fragment first and then the attaching context; it stays null when neither
 * implements PinCallback. The back and submit buttons share PinActionClickListener, told apart by
 * 0 and 1.
 */
package app.pin

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.text.InputFilter
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.caltedor.android.R

/**
 * Asks for a PIN: numeric input is typed into the text field, alpha input is keyed on the lock
 * view. The back button goes back, the submit button hands the PIN to the host's PinCallback.
 */
class PinFragment : Fragment() {

    @JvmField
    var inputType: PinInputType? = null

    @JvmField
    var pin: String = ""

    @JvmField
    var callback: PinCallback? = null

    private var pinLength: Int = 0

    override fun onAttach(context: Context) {
        super.onAttach(context)
        callback = parentFragment as? PinCallback ?: context as? PinCallback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws IllegalStateException without arguments, so instances should come from
        // createInstance.
        val args = requireArguments()
        // Any stored value other than the alpha type's gives numeric input; a missing key reads as
        // 0.
        inputType = if (args.getInt(ARG_INPUT_TYPE) == PinInputType.AlphaPinInputType.value) {
            PinInputType.AlphaPinInputType
        } else {
            PinInputType.NumericPinInputType
        }
        pinLength = args.getInt(ARG_LENGTH)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_pin_input, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val alpha = inputType == PinInputType.AlphaPinInputType
        view.findViewById<View>(R.id.pin_lock_view).visibility = if (alpha) View.VISIBLE else View.GONE
        val editText = view.findViewById<EditText>(R.id.editTextText)
        editText.visibility = if (alpha) View.GONE else View.VISIBLE
        // A length of 0 or less, as from a missing argument, leaves the field uncapped.
        if (pinLength > 0) editText.filters = arrayOf(InputFilter.LengthFilter(pinLength))
        view.findViewById<View>(R.id.btnPinBack).setOnClickListener(PinActionClickListener(this, 0))
        view.findViewById<View>(R.id.btnPinSubmit).setOnClickListener(PinActionClickListener(this, 1))
    }

    companion object Factory {
        private const val ARG_INPUT_TYPE = "PinInputType"
        private const val ARG_LENGTH = "PinLength"

        fun createInstance(pinLength: PinLength, pinInputType: PinInputType): PinFragment {
            val fragment = PinFragment()
            fragment.arguments = Bundle().apply {
                putInt(ARG_INPUT_TYPE, pinInputType.value)
                putInt(ARG_LENGTH, pinLength.length)
            }
            return fragment
        }
    }
}
