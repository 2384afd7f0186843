/*
 * Shows the roles currently held in the shared view model's rolesLive as a list, reports the one
 * the user taps to roleChooserListener, then closes. factory and roleChooserListener are lateinit
 * and have to be assigned by whoever creates the dialog. viewModel is resolved in onCreate, so it
 * is ready when onViewCreated reads the roles. The list is a one-time snapshot, because later
 * changes to rolesLive are not observed.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.ItemClickListener
import app.base.ThemedBaseFragment
import app.ui.list.RoleAdapter
import telsania.TelsaNiaViewModel
import com.caltedor.android.R
import com.caltedor.android.model.Role
import com.caltedor.android.model.ThemeCollection

class RoleChooserDialog : ThemedBaseFragment(), ItemClickListener {

    lateinit var viewModel: TelsaNiaViewModel
    /**
     * Must be assigned before onCreate runs, or the lateinit read there throws.
     */
    lateinit var factory: ViewModelProvider.Factory
    /**
     * Must be assigned before a role row is clicked, because onItemClick calls it without a check.
     */
    lateinit var roleChooserListener: RoleChooserListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is scoped to the activity, so this dialog reads the same
        // TelsaNiaViewModel instance as the screen that opened it.
        viewModel = ViewModelProvider(requireActivity(), factory).get(TelsaNiaViewModel::class.java)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState)
        // Has to run before the dialog gets its content view, which DialogFragment sets after
        // onCreateDialog returns.
        bottomSheetDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return bottomSheetDialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Wrapping the activity in themeStyle makes the inflated layout pick up this fragment's
        // theme.
        val contextWrapper = ContextThemeWrapper(lifecycleActivity, themeStyle)
        val contextInflater = inflater.cloneInContext(contextWrapper)
        return contextInflater.inflate(R.layout.dialog_role_chooser, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.titleTv).apply { ThemeCollection.applyDialogTitleStyle(requireContext(), this) }

        // Reads the value once. If rolesLive holds nothing, an empty list is shown and nothing
        // refills it later.
        val roles = viewModel.rolesLive.value ?: ArrayList()
        requireView().findViewById<RecyclerView>(R.id.listRv).apply {
            layoutManager = LinearLayoutManager(this@RoleChooserDialog.context)
            setHasFixedSize(true)
            // The dialog itself is the click listener, so row taps come back to onItemClick.
            adapter = RoleAdapter(roles, this@RoleChooserDialog)
        }
    }

    override fun onItemClick(v: View, position: Int, rowId: Int, type: Int, obj: Any?, extra: Int) {
        // only clicks on role rows (type 27) select a role
        if (type == 27) {
            // obj is cast to Role unchecked, so a type-27 click carrying anything else throws
            // ClassCastException.
            roleChooserListener.onRoleSelected(obj as Role)
            dismiss()
        }
    }
}
