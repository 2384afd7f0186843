package app.formview

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import app.base.EventObserver
import app.base.ItemClickListener
import app.base.StringCallback
import app.customview.ViewInteractionListener
import app.event.ErrorResult
import app.event.SingleEvent
import app.event.SuccessResult
import app.formview3.LayoutItem
import app.input.InputViewBarCodeResult
import app.input.InputViewFormResult
import app.input.InputViewNFCResult
import app.session.AppDataCache
import app.workflow.RuleEditorImpl
import app.workflow.RuleSetFormatter
import sydalio.AddFieldDialogFragment
import com.caltedor.android.R
import com.caltedor.android.model.SydaLioDataNotFound
import app.workflow.MessageParcel as NFCData
import com.caltedor.android.model.UIField
import com.caltedor.android.model.exceptions.getLocalizedMessage
import com.caltedor.android.model.formview.getLocalizedTitle
import com.caltedor.android.view.barcodeScan.BarCodeScannerActivity
import com.caltedor.android.view.nfc.NFCScanActivity
import com.caltedor.android.view.search.SearchActivity
import javax.inject.Inject
import kotlinx.android.synthetic.main.layout_add_edit_form_view.*

class FormEditFragment : BaseFragment(), ItemClickListener {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private var barcodeField: UIField? = null

    private var searchField: UIField? = null
    private var nfcField: UIField? = null

    private lateinit var formID: String
    private lateinit var formViewID: String

    private lateinit var adapter: AddFormViewAdapter

    private lateinit var uiFields: HashMap<String, UIField>
    private lateinit var formFieldsAdapter: RuleSetFormatter

    private val formViewModel: FormViewViewModel by activityViewModels { viewModelFactory }
    val viewModel: FormViewModifierViewModel by viewModels { viewModelFactory }

    var isFormLocked = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Missing arguments fall back to an empty string. A blank formViewID is what onResume
        // treats as adding a new form view rather than editing one.
        formID = requireArguments().getString("TypeID", "")
        formViewID = requireArguments().getString("Data", "")

        val clientId = requireArguments().getLong("ClientId")
        val appID = requireArguments().getString("AppId", "")

        // The merged field map is built once per fragment instance in onCreate, so the adapter and
        // formatter survive view recreation and are reattached in onViewCreated.
        uiFields = AppDataCache.getMergedUiFields(AppDataCache.AppIdentification(clientId, appID), formID)
        formFieldsAdapter = RuleSetFormatter(requireContext(), uiFields)
        adapter = AddFormViewAdapter(formFieldsAdapter, this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.layout_add_edit_form_view, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter

        viewModel.ruleItems.observe(viewLifecycleOwner) { value -> adapter.submitList(value) }
        viewModel.isSubmitting.observe(viewLifecycleOwner) { value -> backNextButtonGroup.isEnabled = !value }
        viewModel.booleanEvent.observe(viewLifecycleOwner, EventObserver {
            showLoadingStatus(it)
        })

        viewModel.errorEvent.observe(viewLifecycleOwner, EventObserver {
            Toast.makeText(requireContext(), it.getLocalizedMessage(requireContext()), Toast.LENGTH_SHORT).show()
        })

        backNextButtonGroup.setBackButtonText(getString(R.string.apply))
        backNextButtonGroup.setNextButtonText(getString(R.string.next))
        backNextButtonGroup.setButtonClickListener(object : ViewInteractionListener {
            override fun onViewClick(view: View) {
                // A tap applies the form view only if every column chooser item has a non-empty
                // columnData. If ruleItems has no value yet, nothing counts as missing and apply
                // goes ahead.
                var hasMissingChooserValues = false
                if (viewModel.ruleItems.value != null) {
                    viewModel.ruleItems.value!!.forEach {
                        if (it is LayoutItem.SydaLioLayoutItem) {
                            // check if choosing done
                            if (it.columnData == null || it.columnData!!.isEmpty()) {
                                hasMissingChooserValues = true
                            }
                        }
                    }
                }

                if (hasMissingChooserValues){
                    viewModel.errorEvent.value = SingleEvent(SydaLioDataNotFound())
                } else {
                    viewModel.applyFormView()
                }

            }

            // A long press runs the same chooser check, but on success it posts
            // deleteSuccessEvent, which opens the save dialog instead of applying.
            override fun onViewLongClick(view: View) {
                var hasMissingChooserValues = false
                if (viewModel.ruleItems.value != null) {
                    viewModel.ruleItems.value!!.forEach {
                        if (it is LayoutItem.SydaLioLayoutItem) {
                            // check if choosing done
                            if (it.columnData == null || it.columnData!!.isEmpty()) {
                                hasMissingChooserValues = true
                            }
                        }
                    }
                }


                if (hasMissingChooserValues){
                    viewModel.errorEvent.value = SingleEvent(SydaLioDataNotFound())
                } else {
                    viewModel.deleteSuccessEvent.value = SingleEvent(true)
                }
            }

        })

        viewModel.formViewResult.observe(viewLifecycleOwner, EventObserver { result ->
            when (result) {
                is SuccessResult -> {
                    Toast.makeText(requireContext(), getString(R.string.update_successful), Toast.LENGTH_SHORT).show()
                    val formView = result.data
                    formViewModel.formViewUpdated(formView)
                }
                is ErrorResult -> {
                    val exception = result.exception
                    Toast.makeText(requireContext(), exception.getLocalizedMessage(requireContext()), Toast.LENGTH_SHORT).show()
                }
            }
        })

        viewModel.saveFormViewResult.observe(viewLifecycleOwner, EventObserver { result ->
            when (result) {
                is SuccessResult -> {
                    val formView = result.data
                    Toast.makeText(requireContext(), getString(R.string.saved_successfully, formView.title.getLocalizedTitle(requireContext())), Toast.LENGTH_SHORT).show()
                    // new form view saved successfully
                    formViewModel.formViewSaved(formView)
                }
                is ErrorResult -> {
                    val exception = result.exception
                    Toast.makeText(requireContext(), exception.getLocalizedMessage(requireContext()), Toast.LENGTH_SHORT).show()
                }
            }
        })

        // The field is kept so the barcode result, matched by request code 111 in
        // onActivityResult, can be paired with it.
        viewModel.addFieldEvent.observe(viewLifecycleOwner, EventObserver { field ->
            barcodeField = field
            startActivityForResult(Intent(requireActivity(), BarCodeScannerActivity::class.java), 111)
        })

        // The field is kept for the NFC launcher callback. If the callback finds it null, the scan
        // result is dropped.
        viewModel.deleteFieldEvent.observe(viewLifecycleOwner, EventObserver { field ->
            nfcField = field
            val intent = Intent(requireActivity(), NFCScanActivity::class.java)
            nfcScanLauncher.launch(intent)
        })
        viewModel.editFieldEvent.observe(viewLifecycleOwner, EventObserver { field ->
            searchField = field
            // This throws if the field has no referenceTypeId, or if no current client or app is
            // cached.
            val referenceId = field.referenceTypeId!!
            SearchActivity.startForResult(
                    this,
                    referenceId,
                    launcherModifier = "ToSelect",
                    currentClientId = AppDataCache.currentClient?.id!!,
                    currentAppId = AppDataCache.currentApp?.id!!,
                    singleSelection = true,
                    requestCode = 122
            )
        })
        // filterDialog is kept in a property so the dialog instance stays reachable after it is
        // shown.
        viewModel.saveSuccessEvent.observe(viewLifecycleOwner, EventObserver { success ->
            if (success) {
                filterDialog = FilterCriteriaDialog()
                filterDialog?.show(childFragmentManager, "FilterCriteriaDialog")
            }
        })


        viewModel.deleteSuccessEvent.observe(viewLifecycleOwner, EventObserver { success ->
            if (success) {
                val saveFormViewDialogFragment = SaveFormViewDialogFragment()
                saveFormViewDialogFragment.show(childFragmentManager, "FormViewSaveDialog")
            }
        })

        // These observers do nothing. Subscribing keeps both LiveData active for the lifetime of
        // the view.
        viewModel.formView.observe(viewLifecycleOwner) {
        }
        viewModel.formViewTitle.observe(viewLifecycleOwner) {
        }

        // All view model inputs are set before retrieveFormView so the load sees them.
        viewModel.label = formID
        viewModel.description = formViewID
        viewModel.ruleEditor = RuleEditorImpl(uiFields)
        viewModel.formId = AppDataCache.currentAppIdentification.appId
        viewModel.formName = AppDataCache.currentUser!!.id
        // isFormLocked is read here, once per view creation. Changing it later has no effect until
        // the view is recreated.
        viewModel.editMode = isFormLocked

        viewModel.retrieveFormView()
    }

    var callbacks: StringCallback? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Titles are pushed to the host only when it implements StringCallback. Otherwise
        // callbacks stays null and the title calls do nothing.
        if (context is StringCallback) {
            callbacks = context
        }
    }

    override fun onResume() {
        super.onResume()
        // Title rules: a blank id gives the add title, a loaded form view gives its localized
        // title, and an edit still loading gives the generic edit title. This runs on every
        // resume, so the title changes once the form view has loaded.
        if (formViewID.isBlank()) {
            callbacks?.accept(getString(R.string.add_form_view))
        } else {
            val formView = viewModel.formView.value
            if (formView != null) {
                val formViewTitle = formView.title.getLocalizedTitle(requireContext())
                callbacks?.accept(getString(R.string.edit_name, formViewTitle))
            } else {
                callbacks?.accept(getString(R.string.edit_form_view))
            }
        }
    }

    override fun onDetach() {
        // This is cleared before detaching so the host is not held after the fragment leaves it.
        callbacks = null
        super.onDetach()
    }

    private var filterDialog: FilterCriteriaDialog? = null

    override fun onItemClick(view: View, groupPosition: Int, childPosition: Int, type: Int, item: Any?, extra: Int) {
        // A group position of -1 is ignored.
        if (groupPosition == -1) {
            return
        }

        // Actions depend on both the type code and the item class. The same item class can open a
        // dialog under one code and be removed under another.
        when (type) {
            38 -> {
                if (item is LayoutItem.SortingLayoutItem) {
                    val addSortingCriteriaDialogFragment = SortingCriteriaDialogFragment()
                    addSortingCriteriaDialogFragment.show(childFragmentManager, null)
                } else if (item is LayoutItem.FilterRuleItem) {
                    viewModel.editFilterCriteria(item)
                }
            }
            2 -> {
                if (item is LayoutItem.SortingLayoutItem) {
                    val addSortingCriteriaDialogFragment = SortingCriteriaDialogFragment()
                    addSortingCriteriaDialogFragment.show(childFragmentManager, null)
                } else if (item is LayoutItem.AddFilterSettingsItem) {
                    viewModel.addFilterCriteria()

                } else if (item is LayoutItem.SydaLioLayoutItem) {
                    // The chooser's current columns are published before the dialog opens, so the
                    // dialog starts from this item's data.
                    val columnData = (item as LayoutItem.SydaLioLayoutItem).columnData
                    viewModel.formItemsData.value = columnData

                    val addFieldDialogFragment = AddFieldDialogFragment()
                    addFieldDialogFragment.show(childFragmentManager, null)
                }
            }
            36 -> {
                if (item is LayoutItem.SortingLayoutItem) {
                    // The sort definition is cleared before the removal call runs.
                    viewModel.sortDefinition = null
                    viewModel.removeSortingCriteria()
                } else if (item is LayoutItem.FilterRuleItem) {
                    viewModel.removeFilterCriteria(item)
                }

            }

        }
    }

    // This is registered in a property initializer so registration happens while the fragment is
    // being created, which the Activity Result API requires. The result is used only for RESULT_OK
    // with the EXTRA_DATA extra present and a pending nfcField.
    private val nfcScanLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK && result.data != null) {
                    if (result.data?.hasExtra(NFCScanActivity.EXTRA_DATA) == true) {
                        if (nfcField != null) {
                            val nfcData = result.data?.getParcelableExtra<NFCData>(NFCScanActivity.EXTRA_DATA)
                            viewModel.formViewPermissionData.value = InputViewNFCResult(nfcField!!, nfcData)
                        }
                    }
                }
            }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 111 is the barcode scan started from addFieldEvent. A missing "Data" extra gives an
        // empty code, and a missing "CodeFormat" gives 0.
        if (requestCode == 111) {
            if (resultCode == Activity.RESULT_OK) {
                val code = if (data?.hasExtra("Data") == true) data.getStringExtra("Data") else ""
                val format = if (data?.hasExtra("CodeFormat") == true) data.getIntExtra("CodeFormat", 0) else 0
                viewModel.addEditFormViewData.value = InputViewBarCodeResult(barcodeField!!, code, format)
            }
        } else if (requestCode == 122) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                if (data.hasExtra("RecordId")) {
                    // An absent record id or display name becomes an empty string, while an absent
                    // display image stays null.
                    val recordId = data.getStringExtra("RecordId") ?: ""
                    val displayName = data.getStringExtra("DisplayName") ?: ""
                    val displayImage = data.getStringExtra("DisplayImage")
                    viewModel.formViewModifierData.value = InputViewFormResult(searchField!!, recordId, displayName, displayImage)
                }
            } else {
                viewModel.formViewModifierData.value = null
            }
        }
    }


    private fun showLoadingStatus(isLoading: Boolean) {

        if (isLoading) {
            statusView.showState(0, getString(R.string.str_loading_please_wait), null, null)
        } else {
            statusView.cancelAndHide()
        }
    }

    companion object {
        const val defaultCode = 0
    }

    // This identifies a form by client, app and form ids. The view and edit variants also carry
    // the form view id, which the new-form variant has none of.
    sealed class FormKey(val clientId: Long, val appId: String?, val formId: String?) {

        class NewFormKey(clientId: Long, appId: String?, formId: String?) : FormKey(clientId, appId, formId)

        class ViewFormKey(clientId: Long, appId: String?, formId: String?, val formViewId: String) : FormKey(clientId, appId, formId)

        class EditFormKey(clientId: Long, appId: String?, formId: String?, val formViewId: String) : FormKey(clientId, appId, formId)
    }
}
