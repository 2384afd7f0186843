/*
 * Shows the host's clients in a bottom sheet list and reports the tapped client back before
 * closing. The host activity supplies both the list and the selection callback through
 * ClientChooserListener; a parent fragment is not consulted. ClientAdapter routes taps to
 * onItemClick on this fragment.
 */
package app.dialog

import android.content.Context
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseBottomSheetFragment
import app.base.ItemClickListener
import app.clients.ClientAdapter
import com.caltedor.android.R
import com.caltedor.android.model.ClientViewModel
import com.caltedor.android.model.ThemeCollection

/**
 * A bottom sheet dialog fragment that displays a list of clients. Allows switching between them
 */
class WorkerComponent : BaseBottomSheetFragment(), ItemClickListener {

    private var listener: ClientChooserListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ClientChooserListener) {
            listener = context
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Removes the window title bar; this is requested on the dialog before it is shown.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_client_chooser, container, false)
    }

    override fun onDetach() {
        // Cleared so a detached activity is not called back.
        listener = null
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireContext()
        val chooseClientTv = requireView().findViewById<TextView>(R.id.chooseClientTv)
        ThemeCollection.applyDialogTitleStyle(context, chooseClientTv)
        // Read once when the view is built; without a listener the list is empty.
        val clients = listener?.getClients() ?: ArrayList()
        val rv = requireView().findViewById<RecyclerView>(R.id.clientListRv)
        rv.layoutManager = LinearLayoutManager(context)
        rv.setHasFixedSize(true)
        rv.adapter = ClientAdapter(clients, this)
    }

    override fun onItemClick(v: View, pos: Int, mPos: Int, type: Int, data: Any?, errorCode: Int) {
        when (type) {
            // Only this click type is acted on and all others do nothing; data must be a
            // ClientViewModel here or the cast throws.
            28 -> {
                listener?.onClientSelected(data as ClientViewModel)
                dismiss()
            }
        }
    }

}
