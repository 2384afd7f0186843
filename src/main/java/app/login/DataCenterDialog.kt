/*
 * Lets the user pick a data center from the list the host activity supplies through AuthNavigator,
 * reports the pick back and closes. The listener is taken from the context in onAttach and cleared
 * in onDetach. If the host is not an AuthNavigator, the list is empty and picks are discarded. The
 * cancel text gets a ClickDispatcher built on this fragment, rows report to onItemClick, and a
 * DialogShowListener is attached when the dialog is created.
 */
package app.login

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.DialogShowListener
import app.base.ItemClickListener
import app.base.ThemedBaseFragment
import app.ui.controls.ClickDispatcher
import com.caltedor.android.R
import com.caltedor.android.model.UserRoutingDetails
import com.google.android.material.bottomsheet.BottomSheetDialog

class DataCenterDialog : ThemedBaseFragment(), ItemClickListener {

    var listener: AuthNavigator? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is AuthNavigator) listener = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Requires the base class to create a BottomSheetDialog, because any other dialog type
        // throws ClassCastException here.
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        bottomSheetDialog.setOnShowListener(DialogShowListener(this))
        return bottomSheetDialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val contextWrapper = ContextThemeWrapper(lifecycleActivity, themeStyle)
        val contextInflater = inflater.cloneInContext(contextWrapper)
        return contextInflater.inflate(R.layout.dialog_datacenter_chooser, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<TextView>(R.id.cancelTextView).setOnClickListener(ClickDispatcher(this))
        val list = requireView().findViewById<RecyclerView>(R.id.dataCenterList)
        list.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
        // Asked once per view creation, and with no listener an empty list is shown.
        val data = listener?.getDataCenters() ?: ArrayList()
        val adapter = DataCenterAdapter(data, this)
        list.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        list.adapter = adapter
        adapter.notifyDataSetChanged()
    }

    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    override fun onItemClick(v: View, position: Int, rowId: Int, type: Int, item: Any?, extra: Int) {
        // -1 is RecyclerView.NO_POSITION, reported for a row that is no longer bound. Such clicks
        // are ignored and the dialog stays open.
        if (position == -1) return
        // The item is cast unchecked to UserRoutingDetails, and the dialog closes even when no
        // listener is attached.
        listener?.onDataCenterSelected(item as UserRoutingDetails)
        dismiss()
    }

    companion object {
        const val DEFAULT_TYPE = 0
    }

}
