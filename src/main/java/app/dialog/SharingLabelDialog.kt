/*
 * Full-width dialog that pre-checks one of three radio buttons from the "type" argument and
 * reports a chosen level through selectLevel to a SharingLevelDialogListener, then dismisses
 * itself. The listener comes from the host context in onAttach, or failing that from the parent
 * fragment in onCreate, and is dropped in onDetach. The radio group's RadioCheckListener is given
 * this dialog, and selectLevel is the public way to report a level.
 */
package app.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import app.customview.RadioCheckListener
import app.base.FullWidthDialogFragment
import com.caltedor.android.R

class SharingLabelDialog : FullWidthDialogFragment() {

    var listener: SharingLevelDialogListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity wins, because onCreate only falls back to the parent fragment when
        // this leaves listener null.
        if (context is SharingLevelDialogListener) listener = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val fragment = parentFragment
        if (listener == null && fragment is SharingLevelDialogListener) {
            listener = fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_sharing_label, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // pre-select the radio button for the sharing level passed in the arguments
        when (requireArguments().getInt("type")) {
            1 -> requireView().findViewById<RadioButton>(R.id.userLabelRadioButton).apply { isChecked = true }
            2 -> requireView().findViewById<RadioButton>(R.id.appLableRadioButton).apply { isChecked = true }
            3 -> requireView().findViewById<RadioButton>(R.id.clientLableRadioButton).apply { isChecked = true }
        }

        requireView().findViewById<RadioGroup>(R.id.radioGroup2).apply {
            // Attached after the pre-selection, so checking the initial button does not fire the
            // listener.
            setOnCheckedChangeListener(RadioCheckListener(this@SharingLabelDialog))
        }
    }

    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    fun selectLevel(level: Int) {
        // With no listener the level is dropped, but the dialog still closes.
        listener?.onSharingLevelSelected(level)
        dismiss()
    }

    companion object {
        const val DEFAULT_TYPE = 0
    }
}
