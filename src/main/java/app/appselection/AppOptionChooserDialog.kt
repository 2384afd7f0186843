/*
 * Shows the selected app's name and two option rows in a bottom sheet; the host activity, found on
 * attach, supplies the app and is held only while the dialog is attached.
 */
package app.appselection

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.caltedor.android.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Options for the selected app (delete, or cancel), offered to the hosting activity.
 */
class AppOptionChooserDialog : BottomSheetDialogFragment() {

    sealed class AppOption {
        object DeleteOption : AppOption()
        object CancelOption : AppOption()
    }

    var listener: AppOptionListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement the listener leaves it null, so the title stays unset.
        listener = context as? AppOptionListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_app_option_chooser, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        listener?.let { view.findViewById<TextView>(R.id.appTitle).text = it.getApp().name }
        // Each row's click listener gets this dialog and its own index: 0 for delete, 1 for
        // cancel.
        view.findViewById<View>(R.id.deleteOption).setOnClickListener(DialogClickListener(this, 0))
        view.findViewById<View>(R.id.cancelOption).setOnClickListener(DialogClickListener(this, 1))
    }

    override fun onDetach() {
        // Cleared before detaching so the dialog holds no reference to the activity.
        listener = null
        super.onDetach()
    }
}
