package app.cloud.files

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.webkit.MimeTypeMap
import android.widget.FrameLayout
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.caltedor.android.R
import com.caltedor.android.custom.paging.PagingItem
import com.caltedor.android.model.FabOptionData
import com.caltedor.android.model.MultiMediaView
import com.caltedor.android.model.MultimediaFileViewData
import com.caltedor.android.model.RecordViewItem
import com.caltedor.android.model.SameRecordFoundException
import com.caltedor.android.model.UIField
import com.caltedor.android.model.UISchema
import com.caltedor.android.model.exceptions.DataException
import com.caltedor.android.model.exceptions.ServerException
import com.caltedor.android.model.exceptions.getLocalizedMessage
import com.caltedor.android.view.telsaNia.TelsaNiaActivity
import com.caltedor.android.view.capture.CaptureActivity
import com.caltedor.android.view.capture.PhotoListPreviewActivity
import com.caltedor.android.view.capture.PhotoPreviewActivity
import com.caltedor.android.view.details.AuditLogActivity
import com.caltedor.android.view.details.MultiSelectorItemDetailsActivity
import com.caltedor.android.view.details.ViewDetailsActivity
import com.caltedor.android.view.layoutmap.AddEditPlaceMarkerActivity
import com.caltedor.android.view.layoutmap.LayoutMapActivity
import com.caltedor.android.view.layoutmap.ViewPlaceMarkerActivity
import com.caltedor.android.view.search.SearchActivity
import com.caltedor.android.view.search.fragment.EntitySearchFragment
import com.caltedor.facelibraryv2.views.FaceCaptureActivity
import com.google.android.material.floatingactionbutton.FloatingActionButton
import app.base.BaseFragment
import app.base.EventObserver
import app.base.ItemClickListener
import app.base.buildScheduleActionData
import app.dialog.ChooseOptionBottomSheetDialog
import app.dialog.ChooserCallback
import app.dialog.ChooserResult
import app.dialog.MediaChooserDialog
import app.form.ParamSaveRecord
import app.form.FieldUtils.getEffectiveControlType
import app.form.getLocalizedTitle
import app.form.FieldUtils.isLookupField
import app.workflow.AppUtils
import workflow.DialogClickListener
import app.workflow.IdentifyResult
import app.workflow.Logger
import app.ui.util.buildDisplayName
import app.ui.util.getFieldLabel
import app.ui.util.getParentDisplayName
import app.ui.util.getParentDisplayPicture
import app.ui.util.getParentId
import app.ui.util.getParentTypeId
import app.ui.util.getRecordId
import app.ui.util.hasAppPrivilege
import app.ui.util.hasCreatePrivilege
import addedit.containsField
import addedit.findSelection
import app.session.AppDataCache
import app.ui.state.ContentItem
import app.ui.state.FieldView
import app.details.viewmodel.DetailsViewModel
import app.details.viewmodel.DetailsViewModel.MultiSelectorData
import app.details.viewmodel.ParamAuditLogPage
import app.details.viewmodel.ParamSearchActivity
import app.adapters.DetailsAdapter
import app.adapters.DetailsListener
import app.adapters.FabOptionAdapter
import addentity.TelsaNiaBottomSheetFragment
import addentity.RecordCallback
import autosave.FieldValueEvent
import autosave.ItemSelectionListener
import autosave.LayoutMapFragment
import autosave.MandatoryFieldDialog
import autosave.ParamUiControlInputParams
import autosave.ParentHost
import app.customview.FieldChangeListener
import app.event.ErrorResult
import app.event.SingleEvent
import app.event.SuccessResult
import app.checkout.ParamCheckOutAction
import search.LinkedItemInfo
import search.ParentRecordInfo
import options.CaptureOptions
import values.getKeyedValue
import app.decoration.SectionStyleDecoration
import java.util.Locale
import javax.inject.Inject

@Suppress("UNCHECKED_CAST")
class DetailsFragment : BaseFragment(), ItemClickListener, DetailsListener,
    ParentHost, ChooserCallback, FieldChangeListener,
    ItemSelectionListener, RecordCallback {
    override val params: ParamUiControlInputParams?
        get() = menuData

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    lateinit var viewModel: DetailsViewModel
    private lateinit var fabOptionAdapter: FabOptionAdapter
    private lateinit var detailsViewAdapter: DetailsAdapter
    private var clientId: Long = 0
    private lateinit var appId: String
    private lateinit var recordId: String
    private lateinit var typeId: String
    private var swipeEnabled = true
    private var selectorField: UIField? = null
    private var captureField: UIField? = null
    private var layoutField: UIField? = null
    private var pendingRecordField: UIField? = null
    private var multiEditPending: Boolean = false
    private var editEnabled: Boolean = false
    private var multiMediaView: MultiMediaView? = null
    private var menuData: ParamUiControlInputParams? = null

    private val searchLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                // A successful search result flags the view model to reload counts.
                viewModel.lvLoadCount.value = true
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        clientId = arguments?.getLong(KEY_CLIENT_ID, 0L) ?: 0L
        appId = arguments?.getString(KEY_APP_ID) ?: ""
        recordId = arguments?.getString(KEY_RECORD_ID) ?: ""
        typeId = arguments?.getString(KEY_TYPE_ID) ?: ""
        // These are the same keys that newInstance writes. Missing arguments fall back to 0, empty
        // strings and swipe enabled.
        swipeEnabled = arguments?.getBoolean("SwipeEnabled", true) ?: true
        fabOptionAdapter = FabOptionAdapter(this)
        detailsViewAdapter = DetailsAdapter(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_details_view, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is scoped to the activity, so sibling fragments and the host share its
        // state and events.
        viewModel =
            ViewModelProvider(requireActivity(), factory)[DetailsViewModel::class.java]
        val addList = requireView().findViewById<RecyclerView>(R.id.addList)
        addList.setLayoutManager(LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false))
        requireView().findViewById<RecyclerView>(R.id.addList)
            .setAdapter(fabOptionAdapter)
        requireView().findViewById<SwipeRefreshLayout>(R.id.sw)
            .setEnabled(swipeEnabled)
        val detailsItemList = requireView().findViewById<RecyclerView>(R.id.detailsItemList)
        detailsItemList.setLayoutManager(LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false))
        // The style must be set before the decoration is built from detailBodyStyle.
        detailsViewAdapter.style = viewModel.formDetailsStyle.bodyStyle
        detailsItemList.addItemDecoration(SectionStyleDecoration(detailsViewAdapter.detailBodyStyle))
        detailsItemList.setAdapter(detailsViewAdapter)
        viewModel.deletedItemResult.observe(viewLifecycleOwner, EventObserver { viewEvent: DetailsViewModel.ViewEvent ->
            if (viewEvent.results is SuccessResult<*>) {
                val deletedItem = viewEvent.deletedItem
                if (deletedItem != null) {
                    Toast.makeText(
                        requireContext(),
                        R.string.successfully_deleted,
                        Toast.LENGTH_SHORT
                    ).show()
                    viewModel.updateDeletedItem(
                        deletedItem.recordId,
                        deletedItem.uiField,
                        deletedItem.editEnabled
                    )
                }
            } else if (viewEvent.results is ErrorResult) {
                val t = (viewEvent.results as ErrorResult).exception
                if (t is ServerException) {
                    // Server errors prefer the server's own message and fall back to the localized
                    // text.
                    val msg = t.message ?: t.getLocalizedMessage(requireContext())
                    Toast.makeText(
                        requireContext(),
                        msg, Toast.LENGTH_LONG
                    ).show()
                } else {
                    Toast.makeText(
                        requireContext(), t.getLocalizedMessage(requireContext()),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        })
        viewModel.searchEvent.observe(
            viewLifecycleOwner,
            Observer { event: SingleEvent<ParamSearchActivity>? ->
                val context = requireContext()
                val params = event!!.data

                val intent = SearchActivity.createIntent(
                    context, params.appIdentification, params.typeId,
                    fromDetails = params.fromDetails,
                    isChild = params.isChild,
                    parentRecordInfo = params.parentRecordInfo,
                    linkedItemInfo = params.linkedItemInfo
                )
                searchLauncher.launch(intent)
            })
        viewModel.recordDetail.observe(
            viewLifecycleOwner, EventObserver { i: ParamSearchActivity ->
                val context = requireContext()

                val intent = SearchActivity.createIntent(
                    context, i.appIdentification, i.typeId,
                    fromDetails = i.fromDetails,
                    isChild = i.isChild,
                    parentRecordInfo = i.parentRecordInfo,
                    linkedItemInfo = i.linkedItemInfo
                )
                searchLauncher.launch(intent)
            })
        viewModel.detailsResult
            .observe(viewLifecycleOwner, EventObserver { h: ParamAuditLogPage ->
                val context = requireContext()
                val intent = Intent(context, AuditLogActivity::class.java)
                intent.putExtra("data", h)
                context.startActivity(intent)
            })
        requireView().findViewById<SwipeRefreshLayout>(R.id.sw)
            .setOnRefreshListener { viewModel.searchForDetails() }
        requireView().findViewById<FloatingActionButton>(R.id.add)
            .setOnClickListener { view1: View? ->
                if (viewModel.isFabExpanded) {
                    requireView().findViewById<FrameLayout>(R.id.addContainer)
                        .setVisibility(View.VISIBLE)
                } else {
                    hideAddContainer()
                }
            }
        requireView().findViewById<FrameLayout>(R.id.addContainer)
            .setOnClickListener { view1: View? -> hideAddContainer() }
        viewModel.detailsState.observe(
            viewLifecycleOwner
        ) { newState: DetailsState? ->
            detailsViewAdapter.submitList(newState!!.items)
        }
        viewModel.recordUpdated
            .observe(viewLifecycleOwner, EventObserver { success: Boolean ->
                if (success) {
                    requireActivity().setResult(Activity.RESULT_OK)
                    Toast.makeText(
                        requireContext(),
                        R.string.update_successful,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            })
        viewModel.loadingFlag
            .observe(viewLifecycleOwner) { isLoading: Boolean? ->
                if (isLoading!!) {
                    // The content is dimmed to 0.54 alpha while loading, alongside the progress
                    // pop-up.
                    requireView().findViewById<View>(R.id.root).alpha = 0.54f
                } else {
                    requireView().findViewById<View>(R.id.root).alpha = 1f
                }
                ViewUtils.displayPopUpProgress(requireActivity(), isLoading)
            }
        viewModel.updateError.observe(viewLifecycleOwner, EventObserver { error: Exception ->
            if (error is DataException.UpdatedRecordFound) {
                // An updated record on the server leads to a confirmation.
                // DialogClickListener(this) handles the "update" choice. SameRecordFoundException
                // is deliberately not shown.
                AlertDialog.Builder(requireContext())
                    .setTitle(R.string.dialog_confirm)
                    .setMessage(getString(R.string.updated_record_found_msg))
                    .setPositiveButton(
                        R.string.update,
                        DialogClickListener(this)
                    )
                    .show()
            } else if (error !is SameRecordFoundException) {
                Toast.makeText(
                    requireContext(),
                    error.getLocalizedMessage(requireContext()),
                    Toast.LENGTH_SHORT
                ).show()
            }
        })
        viewModel.viewDataReady.observe(
            viewLifecycleOwner, EventObserver { ready: Boolean ->
                if (ready) {
                    requireView().findViewById<SwipeRefreshLayout>(R.id.sw).isRefreshing =
                        false
                }
            })
        viewModel.recordItems.observe(
            viewLifecycleOwner
        ) { items: ArrayList<Any?>? ->
            if (viewModel.isLoadFabOption) {
                fabOptionAdapter.submitList(items)
                fabOptionAdapter.notifyDataSetChanged()
            }
        }
        viewModel.fabOptions.observe(
            viewLifecycleOwner
        ) { canAddParent: Boolean? ->
            if (canAddParent!!) {
                requireView().findViewById<FloatingActionButton>(R.id.add)
                    .setVisibility(View.VISIBLE)
            } else {
                requireView().findViewById<FloatingActionButton>(R.id.add)
                    .setVisibility(View.GONE)
            }
        }
        viewModel.canAddChild.observe(
            viewLifecycleOwner
        ) { addEnabled: Boolean? ->
            if (addEnabled!!) {
                // Check-out is offered only when children can be added and the record is not
                // already scheduled.
                if (!AppUtils.isAlreadySchedule(viewModel.recordData)) {
                    requireView().findViewById<ConstraintLayout>(R.id.btnCheckOut)
                        .setVisibility(View.VISIBLE)
                } else {
                    requireView().findViewById<ConstraintLayout>(R.id.btnCheckOut)
                        .setVisibility(View.GONE)
                }
            } else {
                requireView().findViewById<ConstraintLayout>(R.id.btnCheckOut)
                    .setVisibility(View.GONE)
            }
        }
        viewModel.dataChanged
            .observe(viewLifecycleOwner) { dataEvent: SingleEvent<SingleEvent.DataEvent?>? ->
                detailsViewAdapter.notifyDataSetChanged()
            }
        viewModel.scheduleResult
            .observe(viewLifecycleOwner) { event: SingleEvent<RecordViewItem?>? ->
                val context = requireContext()

                val intent = Intent(context, ViewDetailsActivity::class.java)
                intent.putExtra("data", event!!.data)
                context.startActivity(intent)
            }
        // saveEnabled also toggles btnCheckOut, in the opposite direction. Whichever of it or
        // canAddChild fires last decides visibility.
        viewModel.saveEnabled
            .observe(viewLifecycleOwner) { saveEnabled: Boolean? ->
                if (saveEnabled!!) {
                    requireView().findViewById<ConstraintLayout>(R.id.btnCheckOut)
                        .setVisibility(View.GONE)
                } else {
                    requireView().findViewById<ConstraintLayout>(R.id.btnCheckOut)
                        .setVisibility(View.VISIBLE)
                }
            }
        viewModel.lookupTitle
            .observe(viewLifecycleOwner) { editable: Boolean? -> }
        viewModel.multiSelectorData
            .observe(viewLifecycleOwner, EventObserver { _: Boolean ->
                viewModel.searchForDetails()
            })
        viewModel.entityEvent.observe(viewLifecycleOwner, EventObserver { s: ParamCheckOutAction ->
            TelsaNiaActivity.launchWithParent(
                this,
                s.appIdentification.clientId,
                s.appIdentification.appId,
                s.typeID,
                getRecordId(s.record),
                null,
                true,
                REQUEST_CODE_ADD_EDIT,
                true, s.record
            )
        })
        requireView().findViewById<ConstraintLayout>(R.id.btnCheckOut)
            .setOnClickListener { viewEvent: View? ->
                val param = ParamEntityMapItem(
                    EntityOperation.CHECK_OUT,
                    viewModel.recordData
                )
                TelsaNiaActivity.launchWithParent(
                    this,
                    clientId,
                    null,
                    viewModel.recordData,
                    REQUEST_CODE_EDIT_SCHEDULE_RECORD, param
                )
            }
    }


    fun showOptionsDialog(
        uiField: UIField,
        value: String?,
        multiple: Boolean,
        separator: String
    ) {
        selectorField = uiField
        val data = Bundle()
        data.putString("Title", uiField.label)
        data.putString("Data", uiField.defaultValue)
        data.putString("Value", value)
        data.putString("FieldName", uiField.name)
        data.putBoolean("Multiple", multiple)
        data.putString("Separator", separator)
        data.putSerializable("DefaultItems", uiField.defaultItems)
        // These keys are read by ChooseOptionBottomSheetDialog. Renaming them here alone breaks
        // the dialog.
        data.putBoolean("disAllowMultipleSelectionCallback", true)
        data.putBoolean("mandatoryValueCheck", uiField.mandatory)
        val dialog = ChooseOptionBottomSheetDialog()
        dialog.arguments = data
        dialog.show(childFragmentManager, null)
    }

    override fun onOptionSelected(
        value: String?,
        fieldName: String,
        displayText: String?,
        completed: Boolean,
        multiple: Boolean
    ) {
        val fieldValues = HashMap<String, Any?>()
        fieldValues[fieldName] = value
        // selectorField stays set across partial updates and is cleared only when the dialog
        // reports completed. That lets multi-select send several intermediate values.
        val field = selectorField
        if (field != null) {
            viewModel.updateUiControlInput(FieldValueEvent(field, fieldValues))
        }
        if (completed) {
            selectorField = null
        }
    }

    override fun onRecordSelected(item: ParamSaveRecord) {
        // pendingRecordField is set only by onFieldStringChanged, onFieldBoolChanged or
        // onMultiSelectorItemClick. Without it there is no multi-selector field to attach the
        // saved record to, so the result is ignored.
        if (pendingRecordField != null) {
            val paging = RecordViewItem.CREATOR.get(requireContext(), item)
            val pagingItem = PagingItem(paging.additionalData)

            // multiEditPending is set only by the edit path (onFieldStringChanged). It means
            // "replace the existing entry with the same record id", not "append".
            if (multiEditPending) {
                // Update operation
                if (containsField(pendingRecordField, viewModel.multiSelectorCache)) {
                    val data =
                        findSelection(pendingRecordField, viewModel.multiSelectorCache)
                    if (data != null) {
                        data.editEnabled = editEnabled
                        val paging_list = data.items ?: arrayListOf<PagingItem>()
                        // Replace the first record with the same id
                        val index =
                            paging_list.indexOfFirst { getRecordId(it) == getRecordId(pagingItem) }
                        // If no cached item has the same id, the edited record is dropped rather
                        // than appended, and totalCount is left unchanged.
                        if (index >= 0) {
                            paging_list[index] = pagingItem
                        }
                    } else {
                        val paging_list = arrayListOf<PagingItem>(pagingItem)
                        viewModel.multiSelectorCache[pendingRecordField!!.name] =
                            MultiSelectorData(
                                paging_list,
                                paging_list.size,
                                editEnabled
                            )
                    }
                } else {
                    val paging_list = arrayListOf<PagingItem>(pagingItem)
                    viewModel.multiSelectorCache[pendingRecordField!!.name] =
                        MultiSelectorData(paging_list, paging_list.size, editEnabled)
                }
                // multiEditPending is cleared only after an edit is applied. A later add through
                // onFieldBoolChanged does not reset it, so an unfinished edit keeps the flag set
                // until the next selection.
                multiEditPending = false
            } else {
                // Add operation
                if (containsField(pendingRecordField, viewModel.multiSelectorCache)) {
                    val data =
                        findSelection(pendingRecordField, viewModel.multiSelectorCache)
                    if (data != null) {
                        data.editEnabled = editEnabled
                        val paging_list = data.items ?: arrayListOf<PagingItem>()
                        paging_list.add(pagingItem)
                        // totalCount follows the cached list size after each add. For example, 3
                        // cached items plus 1 new one gives 4.
                        data.totalCount = paging_list.size
                    } else {
                        val paging_list = arrayListOf<PagingItem>(pagingItem)
                        viewModel.multiSelectorCache[pendingRecordField!!.name] =
                            MultiSelectorData(
                                paging_list,
                                paging_list.size,
                                editEnabled
                            )
                    }
                } else {
                    val paging_list = arrayListOf<PagingItem>(pagingItem)
                    viewModel.multiSelectorCache[pendingRecordField!!.name] =
                        MultiSelectorData(paging_list, paging_list.size, editEnabled)
                }
            }

            // editEnabled and pendingRecordField are one-shot state for a single pick. They are
            // cleared before the next selection can reuse them.
            editEnabled = false
            // This must run before pendingRecordField is set to null on the next line, because it
            // is the last use of the non-null field.
            viewModel.updateMultiSelectorData(pendingRecordField!!)
            pendingRecordField = null
        }
    }

    fun showDeleteConfirmation(onConfirm: () -> Unit) {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.dialog_confirm)
            .setIcon(R.drawable.ic_delete_outline)
            .setMessage(getString(R.string.dialog_delete_confirm))
            .setPositiveButton(
                R.string.yes,
                DialogClickListener(onConfirm)
            )
            .setNegativeButton(
                R.string.str_no
            ) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    fun openTelsaNia(entityFormId: String) {
        TelsaNiaActivity.launchForResult(
            this, clientId,
            appId,
            entityFormId,
            recordId,
            typeId,
            viewModel.displayName,
            viewModel.recordName,
            viewModel.itemData.value
        )
    }

    fun hideAddContainer() {
        requireView().findViewById<FloatingActionButton>(R.id.add)
            .setImageDrawable(
                ResourcesCompat.getDrawable(
                    resources, R.drawable.ic_add_event,
                    requireActivity().theme
                )
            )
        requireView().findViewById<FrameLayout>(R.id.addContainer)
            .startAnimation(
                AlphaAnimation(1f, 0f)
                    .apply {
                        setAnimationListener(object : Animation.AnimationListener {
                            override fun onAnimationStart(animation: Animation) {}
                            // The container is hidden only after the 150 ms fade, so it stays
                            // clickable during the fade.
                            override fun onAnimationEnd(animation: Animation) {
                                requireView().findViewById<FrameLayout>(R.id.addContainer)
                                    .setVisibility(View.GONE)
                            }

                            override fun onAnimationRepeat(animation: Animation) {}
                        })
                        duration = 150
                    })
    }

    override fun deliverResult(result: ChooserResult?) {
        val view = multiMediaView
        if (view != null && result != null) {
            viewModel.newMultimediaFile(view, result)
        }
    }

    override fun showMessage(msg: String?) {
        viewModel.subtitle.postValue(msg)
    }

    override fun onRemoveFieldClicked(field: UIField) {
        showDeleteConfirmation {
            val fieldValues = HashMap<String, Any?>()
            fieldValues[field.name] = null
            viewModel.updateUiControlInput(FieldValueEvent(field, fieldValues))
        }
    }

    override fun onMultiSelectorItemClick(field: UIField, item: RecordViewItem, editEnabled: Boolean) {
        if (hasCreatePrivilege(item.schemaTypeId, viewModel.appIdentification)) {
            pendingRecordField = field
            val clientId = clientId
            val appId = appId
            val hasParentEditPermission =
                hasAppPrivilege(typeId, 2, viewModel.appIdentification)
            val intent = Intent(requireContext(), MultiSelectorItemDetailsActivity::class.java)
            intent.putExtra("SchemaType", item.schemaType)
            intent.putExtra("SchemaTypeId", item.schemaTypeId)
            intent.putExtra("RecordId", item.recordID)
            intent.putExtra("DisplayName", item.displayName)
            intent.putExtra("DisplayImage", item.displayPicture)
            intent.putExtra("ClientId", clientId)
            intent.putExtra("AppId", appId)
            intent.putExtra("Additional", item.additionalData)
            intent.putExtra("EditEnabled", editEnabled)
            intent.putExtra("HasParentEditPermission", hasParentEditPermission)
            // 111 is matched literally in onActivityResult. pendingRecordField set above is
            // consumed or cleared there.
            startActivityForResult(intent, 111)
        } else {
            Toast.makeText(
                requireContext(),
                R.string.record_details_permission_not_found,
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Without create privilege on the parent type, the click does nothing and shows no message.
     */
    override fun onParentRecordClick(view: View, item: PagingItem) {
        val parentTypeId = getParentTypeId(item)
        if (hasCreatePrivilege(parentTypeId, viewModel.appIdentification)) {
            val parentId = getParentId(item)
            val parentDisplayName = getParentDisplayName(item)
            val parentDisplayPicture = getParentDisplayPicture(item)
            // If the parent type is not in the cached schema map, schema type 1 is used.
            val schemaType =
                AppDataCache.uiSchemaMap[viewModel.appIdentification]?.get(parentTypeId)?.type ?: 1
            ViewDetailsActivity.startFromFragment(
                this,
                clientId,
                appId,
                schemaType,
                parentTypeId,
                parentId,
                parentDisplayName,
                parentDisplayPicture
            )
        }
    }

    override fun onRemoveCaptureItem(field: UIField) {
        captureField = field
        val intent = Intent(requireContext(), CaptureActivity::class.java)
        intent.putExtra("ImageSource", 2)
        intent.putExtra("MultipleAllowed", false)
        intent.putExtra("VideoAllowed", false)
        intent.putExtra("ResizeRequired", false)
        // 10010 is also matched literally. captureField tells the result handler which field the
        // captured layout image belongs to.
        startActivityForResult(intent, 10010)
    }

    override fun onItemSelected(it: IdentifyResult) {
        // A selection arriving when no layout field is pending is ignored.
        layoutField?.let { field ->
            viewModel.updatePlaceMarker(field, it)
            layoutField = null
        }
    }

    override fun onCancelled() {
        /* Intentionally left blank */
    }

    override fun onFieldIntChanged(field: UIField, receivedInt: Int) {
        /* Intentionally left blank */
    }

    override fun onFieldIndexChanged(field: UIField, selectedIndex: Int) {
        /* Intentionally left blank */
    }

    override fun onFieldReset(field: UIField) {
        // layoutField is kept until onItemSelected delivers a marker for it, and is then cleared.
        layoutField = field
        val manager = viewModel.appIdentification
        val displayName = getLocalizedTitle(field, requireContext())
        val title = viewModel.schema.title ?: ""
        val fragment = LayoutMapFragment()
        val bundle = Bundle()
        bundle.putParcelable("AppIdentification", manager)
        bundle.putString("DisplayName", displayName)
        bundle.putString("Title", title)
        fragment.arguments = bundle
        fragment.show(childFragmentManager, null)
    }

    override fun onMediaAdded(
        field: UIField,
        fileData: MultimediaFileViewData,
        files: ArrayList<MultimediaFileViewData>
    ) {
        val imagePaths = ArrayList<String?>()
        for (i in files) {
            var ext = ""
            if (!i.url.isNullOrEmpty()) {
                // getFileExtensionFromUrl returns an empty string for URLs it cannot parse. That
                // leaves ext empty, and such files are not counted as images.
                val extension = MimeTypeMap.getFileExtensionFromUrl(i.url)
                if (!extension.isNullOrEmpty()) ext = ".$extension"
            }
            ext = ext.lowercase(Locale.ENGLISH)
            val isImage =
                ext.endsWith(".png") || ext.endsWith(".jpeg") || ext.endsWith(".jpg") || ext.endsWith(
                    ".svg"
                ) || ext.endsWith(".psd")
            if (isImage) {
                imagePaths.add(i.url)
            }
        }
        var ext = ""
        if (!fileData.url.isNullOrEmpty()) {
            val extension = MimeTypeMap.getFileExtensionFromUrl(fileData.url)
            if (!extension.isNullOrEmpty()) ext = ".$extension"
        }
        val lowerExt = ext.lowercase(Locale.ENGLISH)
        val isImage =
            lowerExt.endsWith(".png") || lowerExt.endsWith(".jpeg") || lowerExt.endsWith(".jpg") || lowerExt.endsWith(
                ".svg"
            ) || lowerExt.endsWith(".psd")
        // ".gif" is tested on the extension before lowercasing, so ".GIF" does not match. GIFs are
        // also never in imagePaths, so the preview list can lack the clicked item.
        if (isImage || ext.endsWith(".gif")) {
            PhotoListPreviewActivity.start(
                requireContext(),
                imagePaths,
                fileData.url,
                true
            )
        }
    }

    override fun onFieldFlagsChanged(
        field: UIField,
        displayDetails: Boolean,
        count: Int,
        editEnabled: Boolean
    ) {
        viewModel.searchMultiSelector(
            field.referenceTypeId ?: "",
            recordId,
            field.name,
            count,
            editEnabled,
            displayDetails
        )
    }

    override fun onMediaRemoved(
        field: UIField,
        fileData: MultimediaFileViewData,
        files: ArrayList<MultimediaFileViewData>
    ) {
        // When only one file remains on a mandatory field it cannot be removed. The check runs
        // before any confirmation is shown.
        if (field.mandatory && files.size == 1) {
            Toast.makeText(
                getContext(),
                R.string.can_not_delete_mandatory_field,
                Toast.LENGTH_SHORT
            ).show()
            return
        }
        showDeleteConfirmation {
            viewModel.removeMultimediaFile(field, fileData, files)
        }
    }

    override fun onMediaSelected(
        field: UIField,
        fileData: MultimediaFileViewData,
        files: ArrayList<MultimediaFileViewData>
    ) {
        /* Intentionally left blank */
    }

    override fun onMediaListChanged(field: UIField, files: ArrayList<MultimediaFileViewData>) {
        multiMediaView = MultiMediaView(field, files)

        // Face detection goes straight to FaceCaptureActivity. The result arrives under
        // REQUEST_CODE_FACE_CAPTURE and uses the multiMediaView stored just above.
        if (field.enableFaceDetection) {
            val options = CaptureOptions(
                multiple = true,
                imageSource = 1
            )
            FaceCaptureActivity.startFromFragment(
                this,
                options,
                REQUEST_CODE_FACE_CAPTURE
            )
        } else {
            val enableDisplayPicture: Boolean = field.enableDisplayPicture
            val enableFaceDetection = field.enableFaceDetection
            val faceChooserDialog = MediaChooserDialog()
            val bundle = Bundle()
            bundle.putBoolean("KeyDisplayPicture", enableDisplayPicture)
            bundle.putBoolean("KeyFaceDetection", enableFaceDetection)
            faceChooserDialog.setArguments(bundle)
            faceChooserDialog.callback = this
            // The chooser is added to the activity's manager without a UI container. Results come
            // back through callback = this, not the fragment tree.
            val fm: FragmentManager = requireActivity().supportFragmentManager
            val transaction = fm.beginTransaction()
            transaction.add(faceChooserDialog, "MultiMediaFileDialog")
            transaction.commit()
        }
    }

    override fun onMediaClick(view: View, field: UIField, fileData: MultimediaFileViewData) {
        viewModel.retrieveThumbnailInfo(fileData)
    }

    override fun onFieldStringChanged(field: UIField, text: String, multipleAllowed: Boolean) {
        val references: MutableMap<String, UISchema?>? = AppDataCache.uiSchemaMap[viewModel.appIdentification]
        // A field without a reference type, or whose type is not in the cached schema map, cannot
        // open an entity form, so the user is told instead.
        if (AppUtils.isBlank(field.referenceTypeId) || references?.get(field.referenceTypeId) == null) {
            Toast.makeText(
                requireContext(),
                getString(R.string.control_not_set_properly, field.label),
                Toast.LENGTH_SHORT
            ).show()
            return
        }

        val canEdit = hasAppPrivilege(
            field.referenceTypeId,
            2, viewModel.appIdentification
        )
        if (canEdit) {
            pendingRecordField = field
            // This marks the next onRecordSelected call as an edit of an existing entry.
            // tempRecordId carries the field name so the result can be matched.
            multiEditPending = true
            editEnabled = multipleAllowed
            // The sheet calls back through RecordCallback.onRecordSelected, which reads
            // pendingRecordField, multiEditPending and editEnabled.
            val fragment = TelsaNiaBottomSheetFragment.newInstance(
                this,
                clientId,
                appId,
                field.referenceTypeId!!,
                recordId,
                typeId,
                viewModel.displayName,
                viewModel.recordName,
                viewModel.itemData.value,
                isPEForm = false,
                tempRecordId = field.name,
                forMultiSelection = true,
                referenceValue = text,
                closeOnPostRecord = true,
                displayParentRecord = true
            )

            val fragmentManager = requireActivity().supportFragmentManager
            fragment.show(fragmentManager, "TelsaNiaBottomSheetFragment")
        }
    }

    override fun onFieldBoolChanged(field: UIField, multipleAllowed: Boolean) {
        val references: MutableMap<String, UISchema?>? = AppDataCache.uiSchemaMap[viewModel.appIdentification]
        if (AppUtils.isBlank(field.referenceTypeId) || references?.get(field.referenceTypeId) == null) {
            Toast.makeText(
                requireContext(),
                getString(R.string.control_not_set_properly, field.label),
                Toast.LENGTH_SHORT
            ).show()
            return
        }

        val canEdit = hasAppPrivilege(
            field.referenceTypeId,
            1, viewModel.appIdentification
        )
        if (canEdit) {
            // This is the add path. multiEditPending is not set, so the returned record is
            // appended to the cache.
            pendingRecordField = field
            editEnabled = multipleAllowed

            val fragment = TelsaNiaBottomSheetFragment.newInstance(
                this,
                clientId,
                appId,
                field.referenceTypeId!!,
                recordId,
                typeId,
                viewModel.displayName,
                viewModel.recordName,
                viewModel.itemData.value,
                isPEForm = false,
                tempRecordId = field.name,
                addAsChild = true,
                closeOnPostRecord = true,
                displayParentRecord = true
            )

            fragment.show(
                requireActivity().supportFragmentManager, "TelsaNiaBottomSheetFragment"
            )
        }
    }

    override fun onItemClick(
        view: View,
        position: Int,
        subPosition: Int,
        action: Int,
        item: Any?,
        flags: Int
    ) {
        // Position -1 is treated as "no adapter position", so the click is ignored before the
        // action is decoded.
        if (position == -1) return
        when (action) {
            2 -> if (item is ContentItem.ChildTabs) {
                openTelsaNia((item as ContentItem.ChildTabs).uiSchema.id)
            } else if (item is ContentItem.LinkedForms) {
                val entityFormId: String = (item as ContentItem.LinkedForms).uiSchema.id
                TelsaNiaActivity.launch(
                    this,
                    clientId,
                    appId,
                    entityFormId,
                    "",
                    recordId,
                    typeId,
                    viewModel.displayName,
                    viewModel.paramViewDetails?.additional,
                    false
                )
            }

            5 -> {
                val entityFormId: String =
                    (item as FabOptionData<*>).data as String
                openTelsaNia(entityFormId)
                hideAddContainer()
            }

            19 -> if (item is RecordViewItem) {
                // A new AppIdentification is built here from clientId and appId instead of using
                // viewModel.appIdentification.
                val ai = AppDataCache.AppIdentification(clientId, appId)
                val canAdd =
                    hasCreatePrivilege(item.schemaTypeId, ai)
                if (canAdd) {
                    ViewDetailsActivity.startFromFragment(
                        this,
                        clientId,
                        appId,
                        item.schemaType,
                        item.schemaTypeId,
                        item.recordID,
                        item.displayName,
                        item.displayPicture,
                        item.additionalData,
                        buildScheduleActionData(
                            item,
                            viewModel.appIdentification
                        )
                    )
                } else {
                    Toast.makeText(
                        requireContext(),
                        R.string.record_details_permission_not_found,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            37 -> if (item is ContentItem.ChildTabs) {
                val params = viewModel.paramViewDetails
                if (params != null) {
                    val p = ParamSearchActivity(
                        viewModel.appIdentification,
                        (item as ContentItem.ChildTabs)
                            .uiSchema.id,
                        true,
                        true,
                        ParentRecordInfo(
                            params.recordId,
                            params.formId,
                            params.displayName,
                            params.displayImage,
                            params.additional
                        )
                    )
                    viewModel.recordDetail.setValue(SingleEvent(p))
                }
            } else if (item is ContentItem.LinkedForms) {
                val params = viewModel.paramViewDetails
                if (params != null) {
                    val p = ParamSearchActivity(
                        viewModel.appIdentification,
                        (item as ContentItem.LinkedForms)
                            .uiSchema.id,
                        true,
                        linkedItemInfo = LinkedItemInfo(
                            params.recordId, params.formId, params.displayName,
                            params.additional
                        )
                    )

                    viewModel.recordDetail.setValue(SingleEvent(p))
                }
            } else if (item is ContentItem.EmptyState) {
                viewModel.detailsResult.value = SingleEvent(
                    ParamAuditLogPage(
                        viewModel.appIdentification, viewModel.recordTypeId, viewModel.recordId
                    )
                )
            }

            38 -> {
                val enclosingTemp = item as FieldView

                val field: UIField = enclosingTemp.uiField
                // Control type 2 opens a single-choice selector separated by ",". Type 28 opens a
                // multi-choice selector separated by ";". Anything else opens
                // MandatoryFieldDialog, which reads the inputs from menuData through the params
                // property.
                if (getEffectiveControlType(field) == 2) {

                    val sv = enclosingTemp as FieldView.AutoCompleteTextView
                    // toString() on a missing value gives the text "null", not an empty string.
                    val value = (sv.fieldValues[field.name]).toString()
                    showOptionsDialog(field, value, false, ",")

                } else if (getEffectiveControlType(field) == 28) {
                    val sv_special = enclosingTemp as FieldView.AutoCompleteTextView
                    val value = (sv_special.fieldValues[field.name]).toString()
                    showOptionsDialog(field, value, true, ";")

                } else {
                    val itemMap = viewModel.itemData.value
                    if (itemMap != null) {
                        val appId = viewModel.appIdentification
                        val typeId = viewModel.recordTypeId
                        val fieldsByType = viewModel.fieldsByType
                        // menuData must be assigned before the dialog is shown, because the dialog
                        // reads it through ParentHost.params.
                        menuData = ParamUiControlInputParams(
                            "Edit", appId, typeId, field, itemMap, fieldsByType
                        )
                        MandatoryFieldDialog().show(childFragmentManager, null)
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_CODE_ADD_EDIT -> if (resultCode == Activity.RESULT_OK) {
                viewModel.updateInProgress.value = true

                // Only the actions "UPDATE_CHILD" and "SHOW_DETAILS" are handled. Any other
                // action, or none, leaves only updateInProgress set.
                if (data?.getAction() != null) {
                    if (data.getAction() == "UPDATE_CHILD") {
                        val recordId = data.getStringExtra("UPDATE_CHILD_PARAM")
                        viewModel.recordIdLive.value = recordId
                    } else if (data.getAction() == "SHOW_DETAILS") {
                        val data_res = data.getParcelableExtra<RecordViewItem>("SHOW_DETAILS_PARAM")
                        requireActivity().setResult(Activity.RESULT_OK)
                        if (data_res != null) {
                            // This stores schemaTypeId, not a record id, in recordIdLive. The tab
                            // whose schemaTypeId matches is then selected through
                            // positionLiveEvent, but only if that tab hosts an
                            // EntitySearchFragment.
                            viewModel.recordIdLive.setValue(data_res.schemaTypeId)
                            val tabs = viewModel.tabs
                            for (i in tabs.indices) {
                                if (tabs[i].schemaTypeId == data_res.schemaTypeId) {
                                    if (tabs[i].fragment is EntitySearchFragment) {
                                        val manager =
                                            viewModel.positionLiveEvent
                                        manager.value = SingleEvent(i)
                                    }
                                }
                            }
                        }
                    }
                }
            }

            REQUEST_CODE_EDIT_SCHEDULE_RECORD -> if (resultCode == Activity.RESULT_OK) {
                // A non-null pendingRecordField here means a record was changed from a
                // multi-selector, so details are reloaded whatever the action. Otherwise a reload
                // happens only for delete or check-out results.
                if (pendingRecordField != null) {
                    viewModel.searchForDetails()
                    pendingRecordField = null
                } else if (data?.action == "ACTION_DELETE" || data?.action == "ACTION_CHECK_OUT") {
                    viewModel.searchForDetails()
                }
            }

            // Request 111 comes back from MultiSelectorItemDetailsActivity, started in
            // onMultiSelectorItemClick, which sets pendingRecordField first. "EditItem" reopens
            // the entity sheet and "DeleteItem" asks for delete confirmation. A cancelled or
            // action-less result clears the pending field so a later record selection is not
            // applied to it.
            111 -> if (resultCode == Activity.RESULT_OK && data != null && !data.action.isNullOrEmpty()) {
                if (data.action == "EditItem") {
                    val selected_id = data.getStringExtra("RecordId") ?: ""
                    val editEnabled = data.getBooleanExtra("EditEnabled", false)
                    // This goes through onFieldStringChanged, so multiEditPending becomes true.
                    // The record returned by the sheet then replaces the cached entry with the
                    // same id instead of being appended.
                    onFieldStringChanged(pendingRecordField!!, selected_id, editEnabled)
                } else if (data.action == "DeleteItem") {
                    val selected_id = data.getStringExtra("RecordId") ?: ""
                    val editEnabled = data.getBooleanExtra("EditEnabled", false)
                    onFieldTextEdited(pendingRecordField!!, selected_id, editEnabled)
                }
            } else {
                pendingRecordField = null
            }

            REQUEST_CODE_PLACE_MARKER -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val result = data.getParcelableExtra<IdentifyResult>(
                        "LayoutInputBundle"
                    )
                    if (result != null) {
                        onItemSelected(result)
                    } else {
                        Toast.makeText(
                            requireContext(),
                            R.string.something_went_wrong_try_again,
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }

            10010 -> {
                if (resultCode == Activity.RESULT_OK && data != null && data.hasExtra("_data")) {
                    val resultPath = data.getStringExtra("_data") ?: ""
                    // captureField is set by onRemoveCaptureItem before request 10010 is launched.
                    // A blank path or a null field skips the update.
                    if (!resultPath.isBlank()) {
                        captureField?.let {
                            viewModel.newLayoutMap(it, resultPath)
                        }
                    }
                }
            }

            REQUEST_CODE_FACE_CAPTURE -> {
                // onDeliverPaths needs multiMediaView, which onMediaListChanged sets before it
                // launches face capture.
                if (resultCode == Activity.RESULT_OK && data != null && data.hasExtra("_data_plain_path_list")) {
                    val resultPaths =
                        data.getSerializableExtra("_data_plain_path_list") as HashMap<Int, String>?
                    if (resultPaths != null && resultPaths.isNotEmpty()) {
                        // Only the path stored under key 1 of the returned map is forwarded. If
                        // the map has other entries but no key 1, nothing is delivered.
                        val faceDetectedFile = resultPaths[1]
                        if (faceDetectedFile != null) {
                            onDeliverPaths(
                                ChooserResult.PathsResult(
                                    arrayListOf(faceDetectedFile)
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    override fun onDetailAction(item: ContentItem.ChildTabs) {
        viewModel.retrieveChildRecords(item)
    }

    override fun onFabOptionClick(f: ContentItem.LinkedForms) {
        viewModel.retrieveLinkedRecords(f)
    }

    override fun onExpandChanged(sectionID: String, isExpanded: Boolean) {
        // Section expansion state is kept in the view model so it survives view recreation.
        viewModel.editableFields[sectionID] = isExpanded
    }

    override fun onFieldsUpdated(viewEvent: FieldValueEvent) {
        viewModel.updateUiControlInput(viewEvent)
        Logger.debug("DetailsFragment", viewEvent.toString())
    }

    override fun bindField(view: View, field: UIField, value: Any?) {
        // Lookup fields (control type 38) are dispatched on their lookupControlType, so a lookup
        // of a reference behaves like types 12 or 13.
        when (if (field.controlType == 38) field.lookupControlType else field.controlType) {
            12, 13 -> {
                val pagingItem = value as PagingItem

                val referenceId = getKeyedValue(field, "ReferenceId", pagingItem) as String?
                if (!referenceId.isNullOrEmpty()) {
                    // For lookups, the reference type comes from the looked-up form's field
                    // definition in AppDataCache. A blank result stops navigation for lookups
                    // only.
                    val schemaTypeId: String = if (field.controlType == 38) {
                        AppDataCache.uiSchemaMap[viewModel.appIdentification]
                            ?.get(field.lookupForm)
                            ?.fields
                            ?.firstOrNull { it.name == field.lookupField }
                            ?.referenceTypeId ?: ""
                    } else field.referenceTypeId ?: ""
                    if (field.controlType == 38) {
                        if (schemaTypeId.isBlank()) return
                    }

                    val canAdd = hasCreatePrivilege(
                        schemaTypeId,
                        viewModel.appIdentification
                    )
                    if (canAdd) {
                        val schemaType =
                            if (field.controlType == 12) 1 else 2
                        ViewDetailsActivity.startFromFragment(
                            this,
                            clientId,
                            appId,
                            schemaType,
                            schemaTypeId,
                            referenceId,
                            pagingItem[field.name].toString()
                        )
                    }
                }
            }

            18 -> {
                val path = value as String
                PhotoPreviewActivity.launch(
                    requireContext(),
                    path
                )
            }

            102 -> {
                val paging = value as PagingItem
                val name = field.name
                val displayTitle: String?

                if (isLookupField(field)) {
                    val lookupRefData = field.lookupReferenceData ?: return
                    // The lookupReferenceData value "Parent" reads the record's parent keys. Any
                    // other value is used directly as the key for the display text.
                    displayTitle = if (lookupRefData == "Parent") {
                        paging["ParentDisplayName"]?.toString()
                    } else {
                        paging[lookupRefData]?.toString()
                    }
                } else {
                    displayTitle = buildDisplayName(paging, requireContext())
                }

                val label = field.label!!

                ViewPlaceMarkerActivity.launch(
                    requireContext(),
                    displayTitle,
                    name,
                    label,
                    paging,
                    clientId,
                    appId
                )
            }

            101 -> {
                val place_marker = viewModel.itemData.value
                if (place_marker != null) {
                    if (isLookupField(field)) {
                        val lookupField = field.lookupField
                        val lookupRefData = field.lookupReferenceData ?: return
                        val lookupForm = field.lookupForm

                        val lookupRecordId = if (lookupRefData == "Parent") {
                            place_marker["ParentId"] as? String
                        } else {
                            // A non-parent reference is stored under the key
                            // "<lookupReferenceData>ReferenceId". For example, "Owner" becomes
                            // "OwnerReferenceId".
                            place_marker["${lookupRefData}ReferenceId"] as? String
                        }

                        // Returning here when any lookup coordinate is missing keeps
                        // LayoutMapActivity from opening without a record to resolve the layout
                        // from.
                        if (lookupField.isNullOrEmpty() || lookupForm.isNullOrEmpty() || lookupRecordId.isNullOrEmpty()) return

                        val lookupFieldValue = place_marker[field.name] as String
                        val lookupDisplayName = if (lookupRefData == "Parent") {
                            place_marker["ParentDisplayName"]?.toString()
                        } else {
                            place_marker[lookupRefData]?.toString()
                        }

                        LayoutMapActivity.launch(
                            requireContext(),
                            getLocalizedTitle(field, requireContext()),
                            lookupDisplayName,
                            lookupField,
                            lookupRecordId,
                            lookupForm,
                            lookupFieldValue,
                            clientId,
                            appId
                        )
                    } else {
                        val value = place_marker[field.name] as String
                        LayoutMapActivity.launch(
                            requireContext(),
                            getLocalizedTitle(field, requireContext()),
                            buildDisplayName(place_marker, requireContext()),
                            field.name, recordId, typeId, value, clientId, appId
                        )
                    }
                }
            }
        }
    }

    override fun onFieldEdited(field: UIField) {
        showDeleteConfirmation {
            val fieldValues = HashMap<String, Any?>()
            fieldValues[field.name] = null
            viewModel.updateUiControlInput(FieldValueEvent(field, fieldValues))
        }
    }

    override fun onFieldTextEdited(field: UIField, recordId: String, editEnabled: Boolean) {
        // Privilege code 4 is checked for deletes, 2 in onFieldStringChanged and 1 in
        // onFieldBoolChanged. They are passed to hasAppPrivilege as shown.
        val canDelete = hasAppPrivilege(
            field.referenceTypeId,
            4, viewModel.appIdentification
        )
        if (canDelete) {
            // A mandatory multi-selector must keep at least one item. A size of 1 blocks the
            // delete, and an uncached field counts as 0 and is allowed.
            if (field.mandatory) {
                val data: MultiSelectorData? = viewModel.multiSelectorCache[field.name]
                val size = data?.items?.size ?: 0
                if (size == 1) {
                    Toast.makeText(
                        getContext(),
                        R.string.can_not_delete_mandatory_field,
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }
            }

            showDeleteConfirmation {
                viewModel.deleteItem(recordId, field, editEnabled)
            }
        } else {
            Toast.makeText(
                requireContext(),
                getString(R.string.dont_have_permission_to_delete),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    override fun onPickerResult(
        field: UIField?, name: String?, subtitle: String?,
        lat: String?, lon: String?, data: PagingItem?, placeMarkerFieldName: String
    ) {
        // The same layoutField is consumed when the REQUEST_CODE_PLACE_MARKER result reaches
        // onItemSelected.
        layoutField = field
        AddEditPlaceMarkerActivity.start(
            this,
            getFieldLabel(
                field, requireContext(), false
            ),
            viewModel.schema.title,
            name,
            subtitle,
            lat,
            lon,
            viewModel.appIdentification.clientId,
            viewModel.appIdentification.appId,
            true,
            placeMarkerFieldName,
            data,
            REQUEST_CODE_PLACE_MARKER
        )
    }

    /**
     * Request codes must stay distinct from the literal 111 and 10010 used above.
     */
    companion object {
        private const val REQUEST_CODE_ADD_EDIT = 2012
        private const val REQUEST_CODE_EDIT_SCHEDULE_RECORD = 6867
        private const val REQUEST_CODE_PLACE_MARKER = 33333


        const val REQUEST_CODE_FACE_CAPTURE: Int = 10007

        private const val KEY_CLIENT_ID = "ClientId"
        private const val KEY_APP_ID = "AppId"
        private const val KEY_TYPE_ID = "TypeID"
        private const val KEY_RECORD_ID = "RecordId"

        /**
         * Creates a new instance of [DetailsFragment].
         *
         * @param recordId The record ID to display details for
         * @param typeId The schema type ID
         * @param clientId The client ID
         * @param appId The app ID
         * @param swipeEnabled Whether pull-to-refresh is enabled (default: true)
         * @return A new configured [DetailsFragment] instance
         */
        fun newInstance(
            recordId: String,
            typeId: String,
            clientId: Long,
            appId: String,
            swipeEnabled: Boolean = true,
        ): DetailsFragment {
            // Arguments are used rather than constructor parameters so the system can recreate the
            // fragment with the same values.
            return DetailsFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_RECORD_ID, recordId)
                    putString(KEY_TYPE_ID, typeId)
                    putLong(KEY_CLIENT_ID, clientId)
                    putString(KEY_APP_ID, appId)
                    putBoolean("SwipeEnabled", swipeEnabled)
                }
            }
        }
    }
}
