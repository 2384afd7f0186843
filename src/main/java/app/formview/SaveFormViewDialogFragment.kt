/*
 * Lets the user set who may see a form view before it is saved. It works on the
 * FormViewModifierViewModel owned by the parent fragment, so the editor and this sheet read and
 * change the same permission type, user list, loading state and error state. The type spinner
 * writes into the view model. The view model's values come back through indexed
 * PermissionViewObserver instances, and button clicks go to indexed NameDialogClickListener
 * instances. viewModelFactory has to be set before the view is created, because the view model is
 * first read there.
 */
package app.formview

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.ItemClickListener
import app.base.ThemedLayoutFragment
import com.caltedor.android.R
import com.caltedor.android.model.formview.FormViewPermissionType
import com.caltedor.android.model.formview.getLocalizedString

/**
 * Bottom sheet that names the edited form view and sets who may see it (private, public, specific
 * people or roles, with the people or roles picked from a list) before it is saved. Clicks go
 * through NameDialogClickListener, view model values through PermissionViewObserver.
 */
class SaveFormViewDialogFragment : ThemedLayoutFragment(), ItemClickListener {

    companion object {
        const val defaultIndex = 0
    }

    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to the parent fragment, so its state lives as long as the parent does, not just as
     * long as this sheet.
     */
    val viewModel: FormViewModifierViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    ) { viewModelFactory }

    lateinit var permissionListAdapter: FormViewSelectionAdapter

    override fun layoutId(): Int = R.layout.dialog_save_form_view

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Created anew for every view and assigned before any of the observers below is
        // registered.
        permissionListAdapter = FormViewSelectionAdapter(this)
        view.findViewById<RecyclerView>(R.id.list).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = permissionListAdapter
        }

        val types = FormViewPermissionType.permissionTypeList
        val typeSpinner = view.findViewById<Spinner>(R.id.fieldSpinner)
        typeSpinner.adapter = ArrayAdapter(
            requireContext(), android.R.layout.simple_spinner_dropdown_item,
            types.map { it.getLocalizedString(requireContext()) }
        )
        typeSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, v: View?, position: Int, id: Long) {
                val type = types[position]
                // Picking the type the view model already holds does nothing, so the spinner's
                // callbacks on layout or on a repeated selection don't call selectPermissionType
                // again.
                if (type != viewModel.permissionType.value) viewModel.selectPermissionType(type)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        // permissionType is observed twice, with indexes 0 and 2, and each index picks a separate
        // reaction in PermissionViewObserver.
        viewModel.permissionType.observe(viewLifecycleOwner, PermissionViewObserver(this, 0))
        viewModel.filteredUsers.observe(viewLifecycleOwner, PermissionViewObserver(this, 1))
        viewModel.permissionType.observe(viewLifecycleOwner, PermissionViewObserver(this, 2))
        viewModel.isLoading.observe(viewLifecycleOwner, PermissionViewObserver(this, 3))
        viewModel.hasError.observe(viewLifecycleOwner, PermissionViewObserver(this, 4))

        view.findViewById<View>(R.id.cancelButton).setOnClickListener(NameDialogClickListener(this, 0))
        view.findViewById<View>(R.id.saveButton).setOnClickListener(NameDialogClickListener(this, 1))
        view.findViewById<View>(R.id.refreshButton).setOnClickListener(NameDialogClickListener(this, 2))
        // A sheet opened with no type chosen starts as Private; a type the shared view model
        // already holds is left as it is.
        if (viewModel.permissionType.value == null) viewModel.selectPermissionType(FormViewPermissionType.Private)
    }

    // Row clicks are handled by the rows' own click dispatchers.
    override fun onItemClick(view: View, groupPosition: Int, childPosition: Int, type: Int, item: Any?, extra: Int) {}
}
