package addentity

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.launch

import com.caltedor.android.R
import com.caltedor.android.custom.CompositeAnimationView
import com.caltedor.android.model.AppIdentificationNotFound
import com.caltedor.android.model.LocationNotInRadiusException
import com.caltedor.android.model.LocationPermissionNotGiven
import com.caltedor.android.model.NetworkException
import com.caltedor.android.model.NetworkFailureException
import com.caltedor.android.model.NoRecordSelected
import com.caltedor.android.model.RecordNotFoundWithPin
import com.caltedor.android.model.exceptions.ApiServerException
import com.caltedor.android.model.exceptions.AuthException
import com.caltedor.android.model.exceptions.HttpServerException
import com.caltedor.android.model.exceptions.LimitExceededException
import com.caltedor.android.model.exceptions.SaveRecordException
import com.caltedor.android.model.exceptions.ServerException
import com.caltedor.android.model.exceptions.UniqueFieldValueExistsException
import com.caltedor.android.model.exceptions.UpdatedRecordFoundException
import com.caltedor.android.model.exceptions.UserException
import com.caltedor.android.model.exceptions.getLocalizedMessage

import app.addedit.TelsaNiaFragment
import telsania.TelsaNiaViewModel
import telsania.BackPressedCoroutine
import autosave.RecordDataListDialog
import app.base.BaseSettingsDialogFragment
import app.base.ObserverAdapter
import app.base.ObserverDispatcher
import app.callbacks.Refreshable
import app.event.ErrorResult
import app.event.SuccessResult
import app.form.ParamSaveRecord
import app.pin.PinFragment
import app.sync.model.ControlState
import app.sync.model.ResultState
import app.ui.util.buildDisplayName
import app.ui.util.getParentUISchema
import app.workflow.AppUtils
import app.workflow.Logger
import matching.AppMatchingUtil

class TelsaNiaBottomSheetFragment(): BaseSettingsDialogFragment(), Dismissible, Refreshable {
    override val layoutId: Int
        get() = R.layout.activity_add_edit_entity

    /**
     * The sheet takes 80% of the height it is offered, e.g. 1000 px becomes 800 px; the float
     * result is truncated toward zero.
     */
    override fun adjustHeight(height: Int): Int = (height * 0.80f).toInt()

    lateinit var viewModel: TelsaNiaViewModel
    var formShown = false
    var observersAttached = false
    private var finishOnClose: Boolean = false

    companion object Factory{
        fun createInstance(
            listener: RecordCallback?,
            clientId: Long,
            appId: String?,
            schemaTypeId: String?,
            parentRecordId: String?,
            parentRecordTypeId: String?,
            parentDisplayName: String?,
            parentDisplayImage: String?,
            parentAdditional: HashMap<String, Any>?,
            scheduleAdditional: HashMap<String, Any>?,
            recordSaveDisabled: Boolean = true,
            parentReferenceField: String? = null,
            isEdit: Boolean = false,
            recordId: String? = null,
            editAdditional: HashMap<String, Any>? = null,
            promptBrowseControl: Boolean = false,
            isMultiSelectorForm: Boolean = false,
            hideParentSelection: Boolean = false
        ): TelsaNiaBottomSheetFragment {
            val fragment = TelsaNiaBottomSheetFragment()
            val args = Bundle()
            // These argument keys are read back by viewModel.loadFromBundle, so a key renamed here
            // must be renamed there as well.
            args.putString("SchemaTypeId", schemaTypeId)
            args.putBoolean("isEdit", isEdit)
            args.putString("RecordId", recordId)
            args.putString("ParentRecordId", parentRecordId)
            args.putString("ParentRecordTypeId", parentRecordTypeId)
            args.putString("ParentDisplayName", parentDisplayName)
            args.putString("ParentDisplayImage", parentDisplayImage)
            args.putSerializable("ParentAdditional", parentAdditional)
            args.putSerializable("ScheduleAdditional", scheduleAdditional)
            args.putLong("ClientId", clientId)
            args.putString("AppId", appId)
            args.putBoolean("RecordSaveDisabled", recordSaveDisabled)
            args.putString("ParentReferenceField", parentReferenceField)
            args.putSerializable("EditAdditional", editAdditional)
            args.putBoolean("PromptBrowseControl", promptBrowseControl)
            args.putBoolean("IsMultiSelectorForm", isMultiSelectorForm)
            args.putBoolean("HideParentSelection", hideParentSelection)

            fragment.arguments = args
            // The listener is held only in this field, not in the arguments Bundle, so an instance
            // recreated from its saved state starts with no listener. onDestroy clears it so a
            // destroyed sheet drops its reference to the caller.
            fragment.listener = listener
            return fragment
        }
    }

    private var listener: RecordCallback? = null
    lateinit var viewModelFactory: ViewModelProvider.Factory
    override fun onAttach(context: Context) {
        super.onAttach(context)
        Logger.debug("TelsaNiaBottomSheetFragment", parentFragment?.tag?:"")

    }

    override fun onDestroy() {
        listener = null
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        when(requestCode){
            // Only request code 10009 is handled here. Every other code goes to the superclass.
            10009 ->{
                // A cancelled permission request delivers an empty grantResults array, so the
                // emptiness check comes before reading index 0. Empty and denied results are both
                // treated as a refusal.
                if (grantResults.isNotEmpty() && grantResults[0]==PackageManager.PERMISSION_GRANTED){
                    viewModel.locationLiveData.startListening()
                }
                else{
                    viewModel.locationResult(ErrorResult(LocationPermissionNotGiven()))
                }
            }
            else -> {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // viewModelFactory is lateinit and must be assigned before the view is created, otherwise
        // this line throws. The ViewModel is scoped to this fragment, so the child form and
        // dialogs share it only through this instance.
        viewModel = ViewModelProvider(this, viewModelFactory).get(TelsaNiaViewModel::class.java)

        viewModel.inputResult.observe(viewLifecycleOwner, ObserverAdapter {
            when (it) {
                is ResultState.GroupedData -> {
                    requireView().findViewById<CompositeAnimationView>(R.id.statusView).dismiss()
                    // Earlier record data is cleared before the new group maps and attributes are
                    // added, so values from a previous record cannot mix into this one.
                    viewModel.clearRecordData()
                    viewModel.groupLists.putAll(it.groupMap)
                    viewModel.formState = it.dataConfig
                    viewModel.currentEntityArgs.value = it.entityDataConfig
                    if (it.entityDataConfig.attributes != null) {
                        viewModel.fieldValues.putAll(it.entityDataConfig.attributes)
                    }
                    showFormFragment()
                }
                is ResultState.GroupedDataWithRef -> {
                    // Only the group lists are reset on this path. Field values already collected
                    // are kept.
                    viewModel.groupLists.clear()
                    viewModel.groupLists.putAll(it.groupMap)
                    viewModel.recordResponseLive.value = it.entityRef
                    viewModel.currentEntityArgs.value = it.entityDataConfig
                    showFormFragment()
                }
                is ResultState.Failure -> {
                    Logger.errorThrowable("TelsaNiaActivity", it.exception)
                    val errMsg: String
                    val btnMsg: String?
                    when (it.exception) {
                        is NetworkException -> {
                            errMsg = getString(R.string.network_error_warning)
                            btnMsg = null
                        }
                        is ApiServerException -> {
                            errMsg = it.exception.getLocalizedMessage(requireContext())
                            btnMsg = null
                        }
                        is HttpServerException -> {
                            errMsg = getString(R.string.api_network_server_error, it.exception.httpCode)
                            btnMsg = null
                        }
                        is ServerException -> {
                            errMsg = getString(R.string.server_side_error_warning)
                            btnMsg = null
                        }
                        is RecordNotFoundWithPin -> {
                            errMsg = getString(R.string.provide_correct_credentials)
                            // The retry hint is shown only when the form is not hidden. When
                            // isHidden is true there is no form to go back to, so no button text
                            // is passed.
                            btnMsg = if (viewModel.entityArgs?.isHidden != true) {
                                getString(R.string.tap_dissmiss_to_try)
                            } else {
                                null
                            }
                        }
                        is NoRecordSelected -> {
                            errMsg = getString(R.string.select_form, it.exception.recordTitle)
                            btnMsg = if (viewModel.entityArgs?.isHidden != true) {
                                getString(R.string.tap_dissmiss_to_try)
                            } else {
                                null
                            }
                        }
                        else -> {
                            errMsg = getString(R.string.local_error_warning)
                            btnMsg = null
                        }
                    }
                    // State -1 is the error state. The handler receives the view and saved state
                    // so it can act on this exact result.
                    requireView().findViewById<CompositeAnimationView>(R.id.statusView).showState(-1, errMsg, CallbackAnimationListener(RecordErrorHandler(it, this, view, savedInstanceState)), btnMsg)

                }
                is ResultState.ParamOnly -> {
                    viewModel.pendingLocation = it
                    // Location updates are observed with the fragment as lifecycle owner, not the
                    // view, and repeated identical locations are filtered out. The pending request
                    // is stored first so the dispatcher can resume it.
                    viewModel.locationLiveData.filterSameLocation(true).observe(this, ObserverDispatcher(this))
                }
                is ResultState.ParamResult -> {
                    viewModel.pendingUiInput = it
                    when (it.dataRef) {
                        is ControlState.Ready -> {
                            val browseFragment = PinFragment.Factory.createInstance(it.dataRef.value.pinLength, it.dataRef.value.pinInputType)
                            childFragmentManager.commit {
                                replace(R.id.containerLayout, browseFragment)
                            }
                        }
                        ControlState.Empty -> {
                            showFormFragment()
                        }
                        is ControlState.ListLoaded -> {
                            val dialogFragment = RecordDataListDialog.newInstance(AppMatchingUtil.getClientId(it.param), AppMatchingUtil.getAppId(it.param), it.dataRef.title, it.dataRef.data, RecordSelectionListener(this))
                            dialogFragment.isCancelable = true
                            // allowStateLoss lets the dialog be added even after state has been
                            // saved. The alternative is a thrown exception, at the cost that the
                            // dialog may not survive recreation.
                            childFragmentManager.commit(allowStateLoss = true) { add(dialogFragment, "RecordDataListDialog") }
                        }
                    }

                }
                is ResultState.ResultLoaded -> {
                    viewModel.onRecordSaved(it.result)
                }
                ResultState.Initial -> {
                    // The flag is set before close() so that close dismisses the sheet directly
                    // instead of launching the back-press coroutine.
                    finishOnClose = true
                    close()
                }
                is ResultState.Single -> {
                    requireView().findViewById<CompositeAnimationView>(R.id.statusView)
                        .showState(0, getString(R.string.str_loading_please_wait), null, null)
                    viewModel.currentEntityArgs.value = it.requestParam
                    // Attributes are merged before saveRecord so the save uses them. A null
                    // attribute map leaves the existing field values untouched.
                    if (it.requestParam.attributes != null) {
                        viewModel.fieldValues.putAll(it.requestParam.attributes)
                    }
                    viewModel.saveRecord()
                }
                is ResultState.Cleared -> {
                    requireView().findViewById<CompositeAnimationView>(R.id.statusView)
                        .showState(0, getString(R.string.str_loading_please_wait), null, null)
                }
                ResultState.Reset -> {
                    // Don't do anything here.
                }
            }
        })

        // The listener is notified before dismiss(), because onDestroy clears the listener
        // afterwards.
        viewModel.saveEvent.observe(this, ObserverAdapter {
            listener?.onRecordSelected(it)
            dismiss()
        })

        viewModel.errorEvent.observe(viewLifecycleOwner, ObserverAdapter {
            when(it){
                is AppIdentificationNotFound -> {
                    Toast.makeText(requireContext(), R.string.app_identification_failure_msg, Toast.LENGTH_SHORT).show()
                    dismiss()
                }
                is NullPointerException -> {
                    Toast.makeText(requireContext(), R.string.local_error_warning, Toast.LENGTH_SHORT).show()
                    dismiss()
                }
            }

        })

        viewModel.saveResult.observe(this, ObserverAdapter { result ->
            if (result is SuccessResult){
                val errMsgDetails:String
                val errMsg: String
                val pData = result.data as ParamSaveRecord
                val dataString = buildDisplayName(pData.dataMap, requireContext())
                // A locked record reports checkout success. Otherwise the wording depends on
                // whether the schema has parent schemas, and a null or empty list uses the wording
                // without a parent.
                if (pData.entityDataConfig.isLocked == true){
                    errMsg = getString(R.string.checkout_success)
                    errMsgDetails = getString(R.string.checkout_success)
                }
                else if(viewModel.schemaLive.value?.parentSchemas.isNullOrEmpty()){
                    errMsg = getString(R.string.saved_successfully_toast, viewModel.schemaLive.value?.title, dataString)
                    errMsgDetails = getString(R.string.saved_successfully, viewModel.schemaLive.value?.title)
                }else{
                    errMsg = getString(R.string.saved_successfully_with_parent_toast, viewModel.schemaLive.value?.title, dataString, getParentUISchema(viewModel.fieldValues)?.title)
                    errMsgDetails = getString(R.string.saved_successfully_with_parent, viewModel.schemaLive.value?.title, getParentUISchema(viewModel.fieldValues)?.title)
                }
                // State 1 is the success state; dataString is passed as its button text.
                requireView()
                    .findViewById<CompositeAnimationView>(R.id.statusView)
                    .showState(1, errMsgDetails, DataSelectionListener(this, result), dataString)
                // lastToast is shared across instances through TelsaNiaFragment, so the
                // previous toast is cancelled first and saves in quick succession do not queue
                // several toasts.
                TelsaNiaFragment.lastToast?.cancel()
                val inflater = layoutInflater
                val layout = inflater.inflate(R.layout.custom_record_saved_toast, requireView().findViewById<ViewGroup>(R.id.llToastWrapper))
                val viewLayout = layout.findViewById<View>(R.id.llToastWrapper) as LinearLayout
                val background = viewLayout.background
                // Only shape, gradient and plain colour backgrounds are tinted with the primary
                // colour. Any other drawable type keeps its own colour.
                if (background is ShapeDrawable) {
                    background.paint.color = AppUtils.getColorPrimary(requireContext())
                } else if (background is GradientDrawable) {
                    background.setColor(AppUtils.getColorPrimary(requireContext()))
                } else if (background is ColorDrawable) {
                    background.setColor(AppUtils.getColorPrimary(requireContext()))
                }
                val tvTitle = layout.findViewById<View>(R.id.tvTitle) as TextView
                tvTitle.text = errMsg
                // The toast is built on the application context so it does not hold this
                // fragment's context while it is showing.
                TelsaNiaFragment.lastToast = Toast(requireContext().applicationContext)
                TelsaNiaFragment.lastToast?.setGravity(Gravity.BOTTOM, 0, 100)
                TelsaNiaFragment.lastToast?.duration = Toast.LENGTH_LONG
                TelsaNiaFragment.lastToast?.view = layout
                TelsaNiaFragment.lastToast?.show()

            }
            else if (result is ErrorResult) {
                // Any visible child form has its status and autosave background hidden before the
                // error is shown over it.
                closeChildForm()
                when (result.exception) {
                    is UserException.UserLimitExceeded -> {
                        showStatusMessage(getString(R.string.failed_to_save), getErrorMessage(result))
                        reloadData()
                    }
                    is LimitExceededException -> {
                        showStatusMessage(getString(R.string.failed_to_save), getErrorMessage(result))
                        reloadData()
                    }
                    is UpdatedRecordFoundException -> {
                        showStatusMessage(getString(R.string.failed_to_save), getErrorMessage(result))
                        reloadData()
                    }
                    is NetworkFailureException -> {

                        // With notifySync set, the record was kept for later sync, so a
                        // success-style state (1) is shown and nothing is reloaded.
                        if (result.exception.notifySync) {
                            requireView().findViewById<CompositeAnimationView>(R.id.statusView)
                                .showState(1, getString(R.string.data_saved_for_sync), UpdateToastListener(this), null)

                        } else {
                            showStatusMessage(getString(R.string.failed_to_save), getErrorMessage(result))
                            reloadData()
                        }
                    }
                    is UniqueFieldValueExistsException -> {
                        showStatusMessage(getString(R.string.failed_to_save), getErrorMessage(result))
                        reloadData()
                    }
                    is SaveRecordException -> {
                        // The exception's own message is preferred, and the generic localized
                        // message is used only when that message is null.
                        showStatusMessage(
                            getString(R.string.failed_to_save),
                            result.exception.message ?: getErrorMessage(result)
                        )
                        reloadData()
                    }
                    is AuthException ->{
                        // Authentication failures show the message but do not reload the form.
                        showStatusMessage(getString(R.string.failed_to_save), getErrorMessage(result))

                    }
                    else -> {
                        showStatusMessage(getString(R.string.failed_to_save), getErrorMessage(result))
                        reloadData()
                    }
                }
            }
        })
        // Loading starts only after every observer above is registered, so the first results from
        // the ViewModel have a handler.
        viewModel.loadFromBundle(arguments, true)


    }

    private fun showFormFragment(){
        // When the child form is already visible, it is reused with its status hidden. A new
        // TelsaNiaFragment replaces the container only when no visible one exists.
        if (!closeChildForm()){
            childFragmentManager.commit {
                val fragment = TelsaNiaFragment()
                val args = Bundle()
                // HostedInFragment tells the child form it is inside this sheet rather than
                // running on its own.
                args.putBoolean("HostedInFragment", true)
                fragment.arguments = args
                replace(R.id.containerLayout, fragment, "TelsaNiaFragment")
            }
        }

    }

    private fun getErrorMessage(result: ErrorResult): String {
        Logger.debug("TelsaNiaActivity", result.toString())
        // An out-of-radius failure is reported with its required location data. Every other
        // exception uses its localized message.
        return if (result.exception is LocationNotInRadiusException){
            getString(R.string.you_need_to_be_at, (result.exception as LocationNotInRadiusException).data)
        }else{
            result.exception.getLocalizedMessage(requireContext())
        }
    }

    // In ready mode the form is loaded again after a failed save.
    private fun reloadData() {
        // The reload runs only when isHidden is true. A null currentEntityArgs value or a visible
        // form skips it.
        if (viewModel.currentEntityArgs.value?.isHidden == true) {
            lifecycleScope.launch { BottomSheetSelsarioWork(this@TelsaNiaBottomSheetFragment).run() }
        }
    }
    private fun showStatusMessage(errMsg: String, btnMsg: String?) {
        requireView().findViewById<CompositeAnimationView>(R.id.statusView)
            .showState(-1, errMsg, DismissAnimationListener(this), btnMsg)
    }


    /**
     * A refresh request closes the sheet instead of reloading it.
     */
    override fun refresh() {
        dismiss()
    }

    private fun closeChildForm(): Boolean {
        val fragment = childFragmentManager.findFragmentByTag("TelsaNiaFragment")
        // Only a visible child form counts. A form that was added but is hidden, or one that is
        // missing, returns false.
        return if (fragment?.isVisible == true) {
            (fragment as TelsaNiaFragment).hideStatus()
            fragment.hideAutoSaveBackground()
            true
        } else {
            false
        }
    }

    override fun close() {
        // Without finishOnClose, closing is routed through the ViewModel's back-press handling
        // instead of dismissing immediately.
        if (finishOnClose){
            dismiss()
        }else{
            viewModel.scope.launch { BackPressedCoroutine(viewModel)() }
        }
    }
}
