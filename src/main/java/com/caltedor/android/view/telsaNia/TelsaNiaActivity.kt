package com.caltedor.android.view.telsaNia

import app.addedit.TelsaNiaFragment
import telsania.TelsaNiaViewModel
import telsania.BackPressedCoroutine
import telsania.BarcodeEnteredCoroutine
import telsania.chooseOption
import telsania.nfcEntered
import telsania.enterPin
import addentity.ActionAnimationListener
import addentity.ActivityAnimationListener
import addentity.TelsaNiaObserver
import addentity.ActivitySelsarioWork
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.content.res.Configuration
import android.os.Bundle
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import autosave.FieldValueEvent
import autosave.ParamUiControlInputParams
import autosave.ParentHost
import autosave.RecordDataListDialog
import app.base.ObserverAdapter
import app.callbacks.Refreshable
import com.caltedor.android.R
import com.caltedor.android.base.ThemeActivity
import com.caltedor.android.custom.CompositeAnimationView
import com.caltedor.android.model.AppIdentificationNotFound
import com.caltedor.android.model.BarcodeData
import com.caltedor.android.model.LocationNotInRadiusException
import com.caltedor.android.model.LocationNotInRadiusForCheckOutException
import com.caltedor.android.model.LocationPermissionNotGiven
import com.caltedor.android.model.NetworkException
import com.caltedor.android.model.NetworkFailureException
import com.caltedor.android.model.NoRecordSelected
import com.caltedor.android.model.RecordNotFoundWithPin
import com.caltedor.android.model.RecordViewItem
import com.caltedor.android.model.ThemeCollection
import com.caltedor.android.model.UIField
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
import com.caltedor.android.model.formview.FormViewTypeValue
import com.caltedor.android.view.barcodeScan.BarCodeScannerActivity
import com.caltedor.android.view.capture.CaptureActivity
import com.caltedor.android.view.nfc.NFCScanActivity
import com.caltedor.facelibraryv2.views.FaceCaptureActivity
import app.entity.getStringId as getAppId
import app.entity.getVaultId as getClientId
import app.customview.DialogDismissListener
import app.customview.FieldChangeListener
import app.dialog.ChooseOptionBottomSheetDialog
import app.dialog.ChooseOptionBottomSheetDialog2 as ChooseOptionLargeDialog
import app.dialog.WaitLoaderDialog
import app.event.ErrorResult
import app.event.SuccessResult
import options.CaptureOptions
import app.form.FieldUtils
import app.form.ParamSaveRecord
import kotlinx.coroutines.launch
import app.pin.PinCallback
import app.pin.PinFragment
import app.session.AppDataCache
import app.sync.model.ControlState
import app.sync.model.ResultState
import app.ui.util.buildDisplayName
import app.ui.util.getParentUISchema
import app.workflow.Logger
import app.workflow.MessageParcel
import app.workflow.PermissionHelper

class TelsaNiaActivity : ThemeActivity(), PinCallback,
    FieldChangeListener, DialogDismissListener, ParentHost, Refreshable {

    /**
     * params is the formController, so anything that reads params through ParentHost sees a null
     * value until formController is set.
     */
    override val params: ParamUiControlInputParams?
        get() = formController

    private lateinit var viewModel: TelsaNiaViewModel
    /**
     * Mode is always MODE_ADD, including when the activity is opened through launchForEdit.
     */
    override fun getMode(): Int =
        ThemeCollection.ThemeData.MODE_ADD
    private var isBackBypassed: Boolean = false
    private var pendingField: UIField? = null
    var waitLoaderDialog: WaitLoaderDialog? = null
    var isLoaderShown: Boolean = false
    var isLocationRequested: Boolean = false
    var formController: ParamUiControlInputParams? = null
    private val lazyHelper = lazy { PermissionHelper(this) }

    // Replaces the container with the form, unless the form is already on screen
    private fun showAddEditFragment() {
        // When the form fragment is already visible, this only hides its status and auto-save
        // background and returns true, so the form is not rebuilt. Otherwise the container is
        // replaced with a new form.
        if (!closeFragmentIfVisible()) {
            val manager = supportFragmentManager
            val transaction = manager.beginTransaction()
            val fragmentTag = "TelsaNiaFragment"
            val fragment = TelsaNiaFragment.newInstance(hostedInFragment = false)
            // Using the tag "TelsaNiaFragment" matters because closeFragmentIfVisible finds
            // the fragment by that tag.
            transaction.replace(R.id.containerLayout, fragment, fragmentTag)
            transaction.commit()
        }
    }

    override fun onDialogDismissed(dialog: DialogFragment?, di: DialogInterface?) {
        finishWithCancel()
    }

    override fun onValueCommitted(event: FieldValueEvent) {
        getViewModel().uiControlInputGiven(event)
    }

    override fun refresh() {
        finish()
    }

    override fun onFieldChanged(
        value: String?,
        fieldName: String?,
        label: String?,
        instant: Boolean,
        saveToServer: Boolean
    ) {
        val map = HashMap<String, Any?>()
        map[fieldName!!] = value
        // With no pendingField the value is dropped and nothing is sent. pendingField is set in
        // showChooseOptionSheet.
        getViewModel().uiControlInputGiven(FieldValueEvent(pendingField ?: return, map))
        // A non-instant change keeps pendingField, so later changes from the same sheet still
        // reach the same field. An instant change ends that link.
        if (instant) pendingField = null
    }

    fun showChooseOptionSheet(
        uiField: UIField, selectedUiValue: String?,
        isMultipleSelect: Boolean, multipleSeparator: String?
    ) {
        // This must be set before the sheet is shown, because the sheet reports its choice through
        // onFieldChanged, which needs this field.
        pendingField = uiField
        // A large or xlarge screen size class gets the large dialog. Any smaller class gets the
        // bottom sheet. Both are shown under the same tag.
        val isTablet =
            (resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE
        if (isTablet) {
            ChooseOptionLargeDialog.newInstance(
                uiField.label, uiField.defaultValue,
                selectedUiValue, uiField.name, isMultipleSelect, multipleSeparator,
                uiField.defaultItems,
                true, uiField.mandatory
            ).show(supportFragmentManager, "ChooseOptionBottomSheetDialog")
        } else {
            ChooseOptionBottomSheetDialog.newInstance(
                uiField.label, uiField.defaultValue,
                selectedUiValue, uiField.name, isMultipleSelect, multipleSeparator,
                uiField.defaultItems,
                true, uiField.mandatory
            ).show(supportFragmentManager, "ChooseOptionBottomSheetDialog")
        }
    }

    fun finishWithCancel() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    fun getViewModel(): TelsaNiaViewModel {
        return viewModel
    }

    companion object Launcher {

        fun launchForResult(
            fragment: Fragment,
            clientId: Long,
            appId: String,
            typeId: String,
            parentRecordID: String,
            parentRecordFormTypeId: String,
            parentDisplayName: String?,
            parentDisplayImage: String?,
            parentAdditional: HashMap<String, Any>?,
            scheduleAdditional: HashMap<String, Any>? = null
        ) {
            // This path writes its extras straight onto the intent instead of using
            // putLaunchExtras. It uses a "ParentRecordId" key where the other launchers use
            // "RecordId".
            val intent = Intent(fragment.context, TelsaNiaActivity::class.java)
            intent.putExtra("SchemaTypeId", typeId)
            intent.putExtra("ParentRecordId", parentRecordID)
            intent.putExtra("ParentRecordTypeId", parentRecordFormTypeId)
            intent.putExtra("ParentDisplayName", parentDisplayName)
            intent.putExtra("ParentDisplayImage", parentDisplayImage)
            intent.putExtra("ParentAdditional", parentAdditional)
            intent.putExtra("ScheduleAdditional", scheduleAdditional)
            intent.putExtra("ClientId", clientId)
            intent.putExtra("AppId", appId)
            // Every launcher except launchWithParent uses request code 2012. launchWithParent
            // takes its code from the caller.
            fragment.startActivityForResult(intent, 2012)
        }

        fun launchForEdit(
            fragment: Fragment,
            clientId: Long,
            appId: String?,
            typeId: String,
            recordBiometricId: String? = null,
            linkedItemId: String?,
            linkedItemTypeId: String?,
            linkedItemValue: String?,
            additional: HashMap<String, Any>?,
            shouldSave: Boolean = false,
            isAutoSyncCall: Boolean = false,
            formViewTypeValue: FormViewTypeValue? = null
        ) {
            val intent = Intent(fragment.context, TelsaNiaActivity::class.java)
            putLaunchExtras(
                intent,
                clientId,
                appId,
                typeId,
                null,
                recordBiometricId, linkedItemId, linkedItemTypeId, linkedItemValue, additional,
                shouldSave, isAutoSyncCall, formViewTypeValue
            )
            fragment.startActivityForResult(intent, 2012)
        }

        fun launch(
            fragment: Fragment, clientId: Long, appId: String, typeId: String,
            recordBiometricId: String? = null, shouldSave: Boolean = false, isAutoSyncCall: Boolean = false
        ) {
            val intent = Intent(fragment.context, TelsaNiaActivity::class.java)
            putLaunchExtras(
                intent,
                clientId,
                appId,
                typeId,
                null,
                recordBiometricId, null, null, null, null,
                shouldSave, isAutoSyncCall
            )
            fragment.startActivityForResult(intent, 2012)
        }

        fun launchWithParent(
            fragment: Fragment, clientId: Long,
            appId: String, typeId: String,
            recordId: String?, recordBiometricId: String?,
            shouldSave: Boolean, requestCode: Int, isCheckin: Boolean,
            editAdditional: HashMap<String, Any>?
        ) {
            val intent = Intent(fragment.requireActivity(), TelsaNiaActivity::class.java)
            putLaunchExtras(
                intent,
                clientId,
                appId,
                typeId,
                recordId,
                recordBiometricId, null, null, null, null,
                shouldSave, false, null, isCheckin, editAdditional
            )
            fragment.startActivityForResult(intent, requestCode)
        }

        private fun putLaunchExtras(
            intent: Intent,
            clientId: Long,
            appId: String?,
            schemaTypeId: String?,
            recordId: String? = null,
            recordBiometricId: String?,
            linkedItemId: String? = null,
            linkedItemTypeId: String? = null,
            linkedItemValue: String? = null,
            additional: HashMap<String, Any>? = null,
            shouldSave: Boolean = false,
            isAutoSyncCall: Boolean = false,
            formViewTypeValue: FormViewTypeValue? = null,
            isCheckin: Boolean = false,
            editAdditional: HashMap<String, Any>? = null
        ) {
            // The bundle keys differ from the parameter names. shouldSave is stored as "isEdit",
            // isAutoSyncCall as "isSelsaRio", and isCheckin as "isCheckOut". loadFromBundle reads
            // these keys.
            val bundle = Bundle().apply {
                putString("SchemaTypeId", schemaTypeId)
                putString("RecordId", recordId)
                putString("RecordBiometricId", recordBiometricId)
                putString("LinkedItemId", linkedItemId)
                putString("LinkedItemTypeId", linkedItemTypeId)
                putString("LinkedItemValue", linkedItemValue)
                putSerializable("Additional", additional)
                putBoolean("isEdit", shouldSave)
                putBoolean("isSelsaRio", isAutoSyncCall)
                putBoolean("isCheckOut", isCheckin)
            }
            intent.putExtra("ClientId", clientId)
            intent.putExtra("AppId", appId)
            intent.putExtra("FormViewTypeValue", formViewTypeValue)
            intent.putExtra("EditAdditional", editAdditional)
            // The bundle goes in after the single extras and is merged into them. None of its keys
            // repeat "ClientId", "AppId", "FormViewTypeValue" or "EditAdditional", so nothing is
            // overwritten.
            intent.putExtras(bundle)
        }
    }

    override fun onPinEntered(pin: String) {
        val vm = getViewModel()
        vm.scope.launch { vm.enterPin(pin) }
    }

    /**
     * The request codes are 10006 for the barcode scan (startBarcodeScan), 10007 for
     * CaptureActivity, 10008 for face capture and 10056 for NFC. Any other code only reaches
     * super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            10006 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // A missing "Data" extra counts as an empty string, and a missing "CodeFormat"
                    // counts as 0.
                    val barcodeData =
                        if (data?.hasExtra("Data") == true) data.getStringExtra("Data") ?: ""
                        else ""
                    val codeFormatId =
                        if (data?.hasExtra("CodeFormat") == true) data.getIntExtra("CodeFormat", 0)
                        else 0
                    // A blank string also covers empty, so both cancel the whole activity instead
                    // of returning to the form.
                    if (barcodeData.isBlank() || barcodeData.isEmpty()) {
                        finishWithCancel()
                    } else {
                        val vm = getViewModel()
                        val barcode = BarcodeData(barcodeData, codeFormatId)
                        vm.scope.launch { BarcodeEnteredCoroutine(vm, barcode)() }
                    }
                } else {
                    finishWithCancel()
                }
            }
            10007 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // A RESULT_OK with a null intent throws here.
                    val imagePath = data!!.getStringExtra("_data")
                    if (imagePath.isNullOrBlank() || imagePath.isEmpty()) {
                        finishWithCancel()
                    } else {
                        getViewModel().imageCaptured(imagePath)
                    }
                } else {
                    finishWithCancel()
                }
            }
            10008 -> {
                if (resultCode == Activity.RESULT_OK && data != null && data.hasExtra("_data_plain_path_list")) {
                    val imagePathMap =
                        data.getSerializableExtra("_data_plain_path_list") as HashMap<Int, String>?
                    if (imagePathMap.isNullOrEmpty()) {
                        finishWithCancel()
                    } else {
                        // Only the entry under key 1 is used. If the map is non-empty but has no
                        // key 1, nothing is called and the activity stays open.
                        imagePathMap[1]?.let { getViewModel().imageCaptured(it) }
                    }
                } else {
                    finishWithCancel()
                }
            }
            10056 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // A RESULT_OK without a "Data" extra neither continues nor cancels. A "Data"
                    // extra that does not hold a MessageParcel cancels.
                    if (data != null && data.hasExtra("Data")) {
                        val nfcResult = data.getParcelableExtra<MessageParcel>("Data")
                        nfcResult?.let {
                            val vm = getViewModel()
                            val nfcParcel = nfcResult
                            vm.scope.launch { vm.nfcEntered(nfcParcel) }
                        } ?: finishWithCancel()
                    }
                } else {
                    finishWithCancel()
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        // isBackBypassed is set only by ResultState.Initial. Until then the back key is handed to
        // the view model, which decides what happens.
        if (isBackBypassed) {
            super.onBackPressed()
        } else {
            val vm = getViewModel()
            vm.scope.launch { BackPressedCoroutine(vm)() }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_edit_entity)
        viewModel = ViewModelProvider(this, viewModelFactory).get(TelsaNiaViewModel::class.java)
        getViewModel().loadingState.observe(this, TelsaNiaObserver(this, 0))
        getViewModel().inputResult.observe(this, ObserverAdapter { result ->
            when (result) {
                is ResultState.GroupedData -> {
                    // Old record data is cleared before the new attributes and group lists are
                    // merged in, so values from an earlier load do not survive.
                    findViewById<CompositeAnimationView>(R.id.statusView).dismiss()
                    getViewModel().clearRecordData()
                    getViewModel().groupLists.putAll(result.groupMap)
                    getViewModel().formState = result.dataConfig
                    getViewModel().currentEntityArgs.value = result.entityDataConfig
                    result.entityDataConfig.attributes?.let {
                        getViewModel().fieldValues.putAll(it)
                    }
                    result.entityDataConfig.childIdsByType?.let { childIdsByType ->
                        val vm = getViewModel()
                        for ((key, value) in childIdsByType) {
                            // Both the cached UI fields for the cache key and the entry for typeId
                            // must exist. Otherwise this throws. Child types with no matching
                            // field are skipped.
                            val fieldsBySchema = AppDataCache.uiFieldMap[vm.entityArgs!!.appIdentification]!!
                            val field = fieldsBySchema[vm.entityArgs!!.typeId]!![key] ?: continue
                            // Control type 101 takes its linked records one by one
                            if (FieldUtils.getControlType(field) == 101) {
                                for (id in value) {
                                    vm.addLinkedRecord(id, field)
                                }
                                continue
                            }
                            vm.setLinkedRecords(value, field)
                        }
                    }
                    showAddEditFragment()
                }
                is ResultState.GroupedDataWithRef -> {
                    // Unlike GroupedData, only the group lists are reset here. The record data map
                    // is left as it is.
                    getViewModel().groupLists.clear()
                    getViewModel().groupLists.putAll(result.groupMap)
                    getViewModel().recordResponseLive.value = result.entityRef
                    getViewModel().currentEntityArgs.value = result.entityDataConfig
                    showAddEditFragment()
                }
                is ResultState.Failure -> {
                    Logger.logException("TelsaNiaActivity", result.exception)
                    var actionBtnText: String? = null
                    // actionBtnText stays null unless a branch sets it. For a missing PIN record
                    // or no selection it is set only outside ready mode.
                    val reason = when (result.exception) {
                        is LocationNotInRadiusForCheckOutException -> {
                            actionBtnText = getString(R.string.you_need_to_be_at, result.exception.data)
                            getString(R.string.failed_to_checkout)
                        }
                        is LocationPermissionNotGiven -> {
                            getString(R.string.perm_location_for_action)
                        }
                        is NetworkException -> {
                            getString(R.string.network_error_warning)
                        }
                        is ApiServerException -> {
                            result.exception.getLocalizedMessage(this)
                        }
                        is HttpServerException -> {
                            getString(R.string.api_network_server_error, result.exception.httpCode)
                        }
                        is ServerException -> {
                            getString(R.string.server_side_error_warning)
                        }
                        is RecordNotFoundWithPin -> {
                            if (getViewModel().entityArgs?.isHidden != true) {
                                actionBtnText = getString(R.string.tap_dissmiss_to_try)
                            }
                            getString(R.string.provide_correct_credentials)
                        }
                        is NoRecordSelected -> {
                            if (getViewModel().entityArgs?.isHidden != true) {
                                actionBtnText = getString(R.string.tap_dissmiss_to_try)
                            }
                            getString(R.string.select_form, result.exception.recordTitle)
                        }
                        else -> {
                            getString(R.string.local_error_warning)
                        }
                    }
                    findViewById<CompositeAnimationView>(R.id.statusView).showState(
                        -1, reason,
                        ActionAnimationListener(
                            RecordErrorHandler(result, this)
                        ), actionBtnText
                    )
                }
                is ResultState.ResultLoaded -> {
                    getViewModel().onRecordSaved(result.result)
                }
                // Setting the flag first makes the following onBackPressed take the normal back
                // path, which ends the activity.
                ResultState.Initial -> {
                    isBackBypassed = true
                    onBackPressed()
                }
                is ResultState.ParamResult -> {
                    // The input state is stored before any picker or scanner opens, so the result
                    // that comes back can be matched to it.
                    getViewModel().pendingUiInput = result
                    when (val dataRef = result.dataRef) {
                        ControlState.Empty -> {
                            showAddEditFragment()
                        }
                        is ControlState.Ready -> {
                            val pinns = supportFragmentManager.beginTransaction()
                            pinns.replace(
                                R.id.containerLayout,
                                PinFragment.createInstance(
                                    dataRef.value.pinLength, dataRef.value.pinInputType
                                ),
                                null
                            )
                            pinns.commit()
                        }
                        is ControlState.Submitted -> {
                            val intent = Intent(this, NFCScanActivity::class.java)
                            startActivityForResult(
                                intent, 10056
                            )
                        }
                        is ControlState.Toggled -> {
                            startBarcodeScan(dataRef.enabled)
                        }
                        is ControlState.ListLoaded -> {
                            val dialogNs = RecordDataListDialog
                                .newInstance(
                                    result.param.getClientId(),
                                    result.param.getAppId(),
                                    dataRef.title, dataRef.data,
                                    RecordSelectionListener(
                                        this
                                    )
                                )
                            dialogNs.isCancelable = true
                            val transaction = supportFragmentManager.beginTransaction()
                            transaction.add(dialogNs, "RecordDataListDialog")
                            // The list dialog is committed with state loss allowed, so a result
                            // that arrives after the state is saved does not throw. The dialog may
                            // be lost in that case.
                            transaction.commitAllowingStateLoss()
                        }
                        is ControlState.Refreshing -> {
                            // Face capture runs with liveness on, and the result comes back
                            // under 10008.
                            val options = CaptureOptions(
                                performLiveness = true
                            )
                            FaceCaptureActivity.startFromActivity(
                                this, options, 10008
                            )
                        }
                        is ControlState.Cancelled -> {
                            val intent = Intent(this, CaptureActivity::class.java)
                            // CaptureActivity opens with ImageSource 1, and its path comes back in
                            // "_data" under 10007.
                            intent.putExtra("ImageSource", 1)
                            startActivityForResult(
                                intent,
                                10007
                            )
                        }
                        is ControlState.ControlSelected -> {
                            val vm = getViewModel()
                            val controlName = dataRef.controlName
                            vm.scope.launch { vm.chooseOption(controlName) }
                        }
                    }
                }
                is ResultState.Cleared -> findViewById<CompositeAnimationView>(R.id.statusView).showState(
                    0,
                    getString(R.string.str_loading_please_wait),
                    null, null
                )
                ResultState.Reset -> Unit
                is ResultState.ParamOnly -> {
                    // The pending location request is stored before observing, so the first
                    // location delivered is applied to it. Repeated identical locations are
                    // filtered.
                    getViewModel().pendingLocation = result
                    getViewModel().locationLiveData.filterSameLocation(true)
                        .observe(this, TelsaNiaObserver(this, 2))
                }
                is ResultState.Single -> {
                    findViewById<CompositeAnimationView>(R.id.statusView).showState(
                        0,
                        getString(R.string.str_loading_please_wait),
                        null, null
                    )
                    // The args and attributes are applied before saveRecord, so the save uses
                    // them. A loading state is shown meanwhile.
                    getViewModel().currentEntityArgs.value = result.requestParam
                    result.requestParam.attributes?.let { getViewModel().fieldValues.putAll(it) }
                    getViewModel().saveRecord()
                }
            }
        })
        getViewModel().locationEvent.observe(this, TelsaNiaObserver(this, 1))
        getViewModel().saveEvent.observe(this, ObserverAdapter {
            val intent = Intent("SHOW_DETAILS")
            // The saved record goes back to the caller as "SHOW_DETAILS_PARAM" under RESULT_OK.
            intent.putExtra("SHOW_DETAILS_PARAM", RecordViewItem.CREATOR.get(this, it))
            setResult(Activity.RESULT_OK, intent)
            finish()
        })
        getViewModel().errorEvent.observe(this, ObserverAdapter {
            // Only these two errors close the activity. Any other error event is ignored here.
            when (it) {
                is AppIdentificationNotFound -> {
                    Toast.makeText(this, R.string.app_identification_failure_msg, Toast.LENGTH_SHORT)
                        .show()
                    finish()
                }
                is NullPointerException -> {
                    Toast.makeText(this, R.string.local_error_warning, Toast.LENGTH_SHORT).show()
                    finish()
                }
            }
        })

        getViewModel().saveResult.observe(this, ObserverAdapter { result ->
            when (result) {
                is SuccessResult -> {
                    val data = result.data as ParamSaveRecord
                    var displayName: String? =
                        data.dataMap.buildDisplayName(this@TelsaNiaActivity)
                    val toastTitle: String
                    val title: String
                    when {
                        // A locked record is reported as a checkout, whatever the schema has.
                        data.entityDataConfig.isLocked -> {
                            toastTitle = getString(R.string.checkout_success)
                            title = getString(R.string.checkout_success)
                        }
                        // A schema with no parent schemas gets the plain saved message. Otherwise
                        // the parent schema's title is added.
                        getViewModel().schemaLive.value?.parentSchemas.isNullOrEmpty() -> {
                            title = getString(
                                R.string.saved_successfully_toast, getViewModel().schemaLive.value?.title
                            )
                            toastTitle = getString(
                                R.string.saved_successfully, getViewModel().schemaLive.value?.title
                            )
                        }
                        else -> {
                            title = getString(
                                R.string.saved_successfully_with_parent_toast,
                                getViewModel().schemaLive.value?.title,
                                getViewModel().fieldValues.getParentUISchema()?.title
                            )
                            toastTitle = getString(
                                R.string.saved_successfully_with_parent,
                                getViewModel().schemaLive.value?.title,
                                getViewModel().fieldValues.getParentUISchema()?.title
                            )
                        }
                    }
                    // The status view gets the display name while it may still be null. Only the
                    // toast below uses the "" fallback.
                    findViewById<CompositeAnimationView>(R.id.statusView).showState(
                        1, toastTitle,
                        DataUpdateListener(this, result), displayName
                    )
                    displayName = displayName ?: ""
                    // The toast is held in a static on TelsaNiaFragment and shared with it,
                    // so a save from either place replaces the toast still on screen.
                    TelsaNiaFragment.lastToast?.cancel()
                    val inflater = this.layoutInflater
                    val layout = inflater.inflate(
                        R.layout.custom_record_saved_toast,
                        findViewById<LinearLayout>(R.id.llToastWrapper)
                    )
                    val toastTitleView = layout.findViewById<TextView>(R.id.tvTitle)
                    val toastMessageView = layout.findViewById<TextView>(R.id.tvSubtitle)
                    toastTitleView.text = title
                    toastMessageView.text = displayName
                    TelsaNiaFragment.lastToast = Toast(applicationContext)
                    // The toast sits at the bottom, raised 100 pixels.
                    TelsaNiaFragment.lastToast!!.setGravity(Gravity.BOTTOM, 0, 100)
                    TelsaNiaFragment.lastToast!!.duration = Toast.LENGTH_LONG
                    TelsaNiaFragment.lastToast!!.view = layout
                    TelsaNiaFragment.lastToast!!.show()
                }
                is ErrorResult -> {
                    // On any save error the form's status and auto-save background are hidden
                    // before the error is shown.
                    closeFragmentIfVisible()
                    when (result.exception) {
                        is UserException.UserLimitExceeded, is LimitExceededException -> {
                            showStatusMessage(
                                getString(R.string.failed_to_save),
                                getSaveErrorMessage(result)
                            )
                            resumeSyncIfNeeded()
                        }
                        is UpdatedRecordFoundException -> {
                            showStatusMessage(
                                getString(R.string.failed_to_save),
                                getSaveErrorMessage(result)
                            )
                            resumeSyncIfNeeded()
                        }
                        is NetworkFailureException -> {
                            // With notifySync the record is kept for a later sync. A success-style
                            // state is shown, and the ready-mode work is not resumed.
                            if (result.exception.notifySync) {
                                findViewById<CompositeAnimationView>(R.id.statusView).showState(
                                    1,
                                    getString(R.string.data_saved_for_sync),
                                    UpdateFinishListener(this),
                                    null
                                )
                            } else {
                                showStatusMessage(
                                    getString(R.string.failed_to_save),
                                    getSaveErrorMessage(result)
                                )
                                resumeSyncIfNeeded()
                            }
                        }
                        is UniqueFieldValueExistsException -> {
                            showStatusMessage(
                                getString(R.string.failed_to_save),
                                getSaveErrorMessage(result)
                            )
                            resumeSyncIfNeeded()
                        }
                        is SaveRecordException -> {
                            showStatusMessage(
                                getString(R.string.failed_to_save),
                                result.exception.message ?: getSaveErrorMessage(result)
                            )
                            resumeSyncIfNeeded()
                        }
                        is AuthException -> {
                            // An auth failure does not resume the ready-mode work, unlike the
                            // other save errors.
                            showStatusMessage(
                                getString(R.string.failed_to_save),
                                getSaveErrorMessage(result)
                            )
                        }
                        else -> {
                            showStatusMessage(
                                getString(R.string.failed_to_save),
                                getSaveErrorMessage(result)
                            )
                            resumeSyncIfNeeded()
                        }
                    }
                }
            }
        })
        // This runs last so every observer above is registered before the view model starts
        // emitting states from the launch extras.
        getViewModel().loadFromBundle(intent.extras, false)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        // Code 10009 is the location permission request. An empty result array counts as a denial
        // and reports LocationPermissionNotGiven.
        if (requestCode == 10009) {
            if (grantResults.isNotEmpty() && grantResults[0] == PERMISSION_GRANTED) {
                getViewModel().locationLiveData.startListening()
            } else {
                getViewModel().locationResult(ErrorResult(LocationPermissionNotGiven()))
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    private fun startBarcodeScan(isParentSearch: Boolean) {
        val intent = Intent(this, BarCodeScannerActivity::class.java)
        intent.putExtra("IsParentSearch", isParentSearch)
        startActivityForResult(intent, 10006)
    }

    /**
     * This returns true only when a fragment tagged "TelsaNiaFragment" exists and is visible,
     * and then its status is hidden. Otherwise nothing changes.
     */
    fun closeFragmentIfVisible(): Boolean {
        val fragmentManager = supportFragmentManager
        val fragment = fragmentManager.findFragmentByTag("TelsaNiaFragment")
        return if (fragment?.isVisible == true) {
            (fragment as TelsaNiaFragment).hideStatus()
            fragment.hideAutoSaveBackground()
            true
        } else {
            false
        }
    }

    private fun getSaveErrorMessage(result: ErrorResult): String {
        Logger.debug("TelsaNiaActivity", result.toString())
        return when (result.exception) {
            is LocationNotInRadiusException -> {
                getString(R.string.you_need_to_be_at, result.exception.data)
            }
            else -> {
                result.exception.getLocalizedMessage(this)
            }
        }
    }

    private fun resumeSyncIfNeeded() {
        val entityArgSyncNeeded = getViewModel().currentEntityArgs.value
        // The ready-mode work restarts only when the current args are in ready mode. A null args
        // value skips it.
        if (entityArgSyncNeeded?.isHidden == true) {
            activityScope.launch {
                ActivitySelsarioWork(this@TelsaNiaActivity).run()
            }
        }
    }

    /**
     * Code -1 is the same state used for load failures. The error text is shown as the action
     * label.
     */
    private fun showStatusMessage(text: String, errorMsg: String?) {
        findViewById<CompositeAnimationView>(R.id.statusView).showState(
            -1, text,
            ActivityAnimationListener(this), errorMsg
        )
    }

}
