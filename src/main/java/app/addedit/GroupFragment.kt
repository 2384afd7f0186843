/*
 * Shows the groups of a record form as GroupView rows inside the layout's container, and writes
 * every field's input into the shared TelsaNiaViewModel. Field views report their actions through
 * the listener overrides. Many of these first store the field in a pending member, then open a
 * picker, scanner, camera, editor or sheet. The result comes back in onActivityResult, the NFC
 * launcher, deliverResult or onRecordSelected, which finds the pending field, writes its value and
 * companion keys, and calls updateViewWithValue to rebind that field's view and publish the record
 * data. The value maps and the group lists live in the view model, so fragments and activities
 * sharing it see the same state. The view model must be obtained in onCreate before any view or
 * listener code runs.
 */
package app.addedit

import android.annotation.SuppressLint
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.caltedor.android.R
import com.caltedor.android.custom.GroupView
import com.caltedor.android.custom.customviews.CustomMapView
import com.caltedor.android.custom.customviews.CustomMultiSelectorControl
import com.caltedor.android.custom.customviews.CustomView
import com.caltedor.android.model.CircularExpressionFoundException
import com.caltedor.android.model.CloudFile
import com.caltedor.android.model.ConstrainedMapResult
import com.caltedor.android.model.Group
import com.caltedor.android.model.MultimediaFileViewData
import com.caltedor.android.model.RecordViewItem
import com.caltedor.android.model.UIField
import com.caltedor.android.model.UISchema
import com.caltedor.android.model.exceptions.getLocalizedMessage
import com.caltedor.android.view.telsaNia.TelsaNiaActivity
import com.caltedor.android.view.barcodeScan.BarCodeScannerActivity
import com.caltedor.android.view.capture.CaptureActivity
import com.caltedor.android.view.capture.PhotoPreviewActivity
import com.caltedor.android.view.layoutmap.AddEditPlaceMarkerActivity
import com.caltedor.android.view.nfc.NFCScanActivity
import com.caltedor.android.view.search.SearchActivity
import com.caltedor.android.view.upload.FilePickerActivity
import com.caltedor.facelibraryv2.views.FaceCaptureActivity
import com.alderen.placepicker.models.LocationModel
import syrevex.github.io.ananas.editimage.EditImageActivity
import kotlinx.android.synthetic.main.group_fragment.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import java.io.File
import java.math.BigDecimal
import java.util.UUID
import app.form.FieldUtils
import app.workflow.AppUtils
import app.workflow.Logger
import app.base.BaseFragment
import app.base.ObserverAdapter
import app.ui.util.IdListHelper
import app.ui.util.getTypeId
import app.session.AppDataCache
import app.storage.AppDirectories
import app.dialog.ChooseOptionBottomSheetDialog
import app.dialog.MediaChooserDialog
import options.CaptureOptions
import app.dialog.ChooserCallback
import app.dialog.ChooserResult
import app.customview.DialogDismissListener
import app.customview.FieldActionsListener
import app.workflow.FieldViews
import app.workflow.FormulaCalculatorImpl
import app.workflow.FormulaFields
import autosave.ItemSelectionListener
import autosave.ConstrainedListDialog
import autosave.LayoutMapFragment
import autosave.LocationListener
import com.caltedor.android.custom.paging.PagingItem
import app.form.ParamSaveRecord
import addentity.RecordCallback
import addentity.TelsaNiaBottomSheetFragment
import telsania.TelsaNiaViewModel
import telsania.ThumbnailResult
import telsania.retrieveThumbnailInfo
import app.dispatch.FieldKeys
import app.ui.util.getEntityProfilePicture
import app.ui.util.buildDisplayName
import androidx.lifecycle.lifecycleScope
import app.workflow.MessageParcel
import matching.AppMatchingUtil
import app.workflow.IdentifyResult
import app.entity.getStringId
import app.entity.getUiSchema
import app.entity.getVaultId

/**
 * Acts as the single callback target for every field view, chooser dialog, location list and
 * record sheet that the form opens. Its state is mostly the fields waiting for a result and the
 * per-field media lists, all keyed by the UIField name.
 */
class GroupFragment : BaseFragment(), FieldActionsListener,
    ChooserCallback,
    LocationListener,
    ItemSelectionListener, RecordCallback,
    DialogDismissListener {

    /**
     * Delays the insertion of group views added through onMultiSelect on the main looper.
     */
    val mainHandler2 = Handler(Looper.getMainLooper())
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * Read from the "HostedInFragment" argument in onCreate; it chooses whether the view model
     * comes from a parent fragment's store or from the activity.
     */
    private var hostedInFragment: Boolean = false
    lateinit var viewModel: TelsaNiaViewModel

    /**
     * Must be assigned before onCreate runs, because onCreate passes it to ViewModelProvider;
     * reading it unset throws UninitializedPropertyAccessException.
     */
    lateinit var factory: ViewModelProvider.Factory

    /**
     * Each of these fields is set just before an external screen or dialog is opened, and is read
     * by the matching result handler to know which form field the result belongs to. Most handlers
     * reset it to null afterwards, so a second result with no new request is ignored.
     */
    private var locationField: UIField? = null
    private var filePickerField: UIField? = null
    private var pendingTextField: UIField? = null
    private var phoneField: UIField? = null
    var nfcField: UIField? = null
    private var referenceLookupField: UIField? = null
    private var barcodeField: UIField? = null
    private var placeMarkerField: UIField? = null
    private var aggregationField: UIField? = null
    /**
     * Set to true by onFieldIndexChanged so that the next onRecordSelected replaces an existing
     * aggregated item instead of appending one; onRecordSelected resets it to false.
     */
    private var isEditingAggregation: Boolean = false
    var dataLoaded = false
    /**
     * Filled the first time a media callback arrives for a field. From then on these maps hold
     * that field's UIField and its media list for deliverResult, addMultimediaUrls and the
     * thumbnail observer.
     */
    private var uiFieldsByName = HashMap<String, UIField>()
    private var multimediaFilesByName = HashMap<String, ArrayList<MultimediaFileViewData>>()
    /**
     * Names the media field that the next chooser result, added URL or thumbnail refresh is
     * applied to; it is set by onMediaUpdated and onMediaListChanged.
     */
    private var selectedMultimediaUiFieldName = ""
    private var selectedMultimediaField: UIField? = null
    /**
     * Position in the selected field's media list of the file being previewed or edited; the 10011
     * and 10012 results write the new URL back at this index.
     */
    private var editedImageIndex: Int = 0
    /**
     * captureFieldsByName and pendingCaptureFieldName tell the 10010 result which field the
     * captured photo belongs to, and capturedPathsByName keeps the path per field until
     * onFieldEdited removes it.
     */
    private var captureFieldsByName = HashMap<String, UIField>()
    private var capturedPathsByName = HashMap<String, String>()
    private var pendingCaptureFieldName = ""
    var lookupFieldsByName = HashMap<String, UIField>()
    /**
     * Set in onCreate to 8 dp converted to pixels.
     */
    private var marginPx: Int = 0
    /**
     * Groups that addGroupView skipped because they are hidden in the current mode. showOptions
     * clears their stored values directly, because no view exists to reset.
     */
    private var addedGroups: ArrayList<Group> = ArrayList()
    /**
     * Key into viewModel.groupLists for the list of groups this page has added through
     * onMultiSelect or removed through showOptions.
     */
    var groupName = ""
    /**
     * Fields of the groups added through onMultiSelect, by name. They are passed to
     * FieldViews.collectValues so lookup values can be resolved against them, and they are removed
     * again in showOptions.
     */
    val allFieldsByName = HashMap<String, UIField>()
    /**
     * Remembers, per reference field name, the lookup fields and extra record data of the last
     * chosen record. This lets onMultiSelect apply those values to fields in groups added later.
     */
    private val browserLookUpDataByName = HashMap<String, BrowserLookUpData>()

    /**
     * Starts a fresh form for a newly observed schema. It clears the view model's field list,
     * values and both name maps, seeds "Title", and then loads the schema's cached field
     * definitions. The morePreferences block runs only if the earlier steps assigned
     * morePreferences again, because the first line sets it to null.
     */
    private fun onFieldSelectedFromSchema(it: UISchema) {
        viewModel.appData.morePreferences = null
        viewModel.appData.getViewFields().clear()
        viewModel.fieldValues.clear()
        uiFieldsByName.clear()
        allFieldsByName.clear()

        // Throws a NullPointerException if the schema has no title.
        viewModel.fieldValues["Title"] = it.title!!

        // The cache is looked up by the current app identification and then by schema id. When
        // either key is missing, no fields are added from it.
        AppDataCache.uiSchemaMap[viewModel.currentEntityArgs.value?.appIdentification]
            ?.get(it.id)?.let { it1 ->
                viewModel.appData.addAll(it1)
                viewModel.ensureFieldsLoaded()
            }

        viewModel.appData.morePreferences?.let { it2 ->
            viewModel.appData.addAll(it2.preferencesList)
            viewModel.ensureFieldsLoaded()
        }

    }

    var busy = false

    /** Fills a new group view with the group's fields and the form's values and conditions. */
    fun prepareGroupView(group: Group, groupView: GroupView, expanded: Boolean) {
        val config = viewModel.currentEntityArgs.value
        // A group built with expanded false gets read-only fields even while editing;
        // onMultiSelect always builds its groups this way. The match map is null when no entity
        // arguments are set.
        @Suppress("UNCHECKED_CAST")
        groupView.addFields(
            group.field, group.columns, viewModel.fieldValues,
            config?.let { AppMatchingUtil.buildMatchMap(it) }, this, config?.isEdit == true,
            config?.isReadOnly == true || !expanded,
            viewModel.nestedValues as HashMap<String, HashMap<String, Any>>
        )
    }

    /**
     * Inserts a group view by groupNumber so the container stays ordered. A group hidden for the
     * current mode ("Edit" or "Create") is only recorded in addedGroups and gets no view.
     */
    fun addGroupView(groupField: Group, groupView: GroupView?, goForCreate: Boolean) {
        // The `!!` on isEdit throws if the entity arguments have not been posted yet.
        if (FieldKeys.isHiddenInMode(groupField, if (viewModel.currentEntityArgs.value?.isEdit!!) "Edit" else "Create")) {
            addedGroups.add(groupField)
            return
        }

        // A group that already has a list in groupLists gets only a bottom margin. Other groups
        // get both margins.
        val hasList = viewModel.groupLists[groupField.field.name] != null

        // The margins are computed here but the view is added without these params
        val groupParams =

            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                bottomMargin = marginPx
                if (!hasList) {
                    topMargin = marginPx
                }
            }

        // The loop keeps the index of the last child GroupView with a smaller groupNumber. For
        // example, with children numbered 1, 3 and 5 and a new group 4, pos ends at 1 and the view
        // is inserted at index 2, between 3 and 5.
        var isAdded = false
        var pos = 0
        for (i in 0 until container.childCount) {
            if (container.getChildAt(i) is GroupView && (container.getChildAt(i) as GroupView).group.groupNumber < groupField.field.groupNumber) {
                isAdded = true
                pos = i
            }
        }

        // With goForCreate and no lower-numbered group, the view goes first, at index 0.
        if (goForCreate && !isAdded) {
            container.addView(groupView, pos)
        } else {
            container.addView(groupView, pos + 1)
        }
    }

    /**
     * Uses postValue, so it may be called from any thread. Observers see only the latest value
     * posted before the main thread dispatches it.
     */
    fun publishRecordData() {
        viewModel.recordDataLive.postValue(viewModel.mapConstraintResult)
    }

    /**
     * Keeps viewModel.currentLocation up to date. Action 30 and the search launch in
     * onFieldValidate read that value. The fragment itself is the lifecycle owner of this
     * observer.
     */
    fun observeLocation() {
        viewModel.locationLiveData.filterSameLocation(true).observe(this, Observer { viewModel.currentLocation = it.data })
    }

    /**
     * Returns false before the fragment is attached, because the synthetic container reference
     * needs the fragment's view. Otherwise it returns true if any GroupView child reports a lookup
     * control.
     */
    fun hasLookUpControls(): Boolean {
        if (!isAdded) {
            return false
        }
        var hasLookUp = false
        for (childIndex in 0 until container.childCount) {
            val v = container.getChildAt(childIndex)
            if (v is GroupView) {
                hasLookUp = hasLookUp || v.hasLookUpControl
            }
        }
        return hasLookUp
    }

    /**
     * Rebinds only the group views that have a lookup control, passing just the changed keys in
     * fields together with the nested values and each view's own data-set listener.
     */
    fun refreshLookUpControls(fields: HashMap<String, Any>) {
        for (childIndex in 0 until container.childCount) {
            val v = container.getChildAt(childIndex)
            if (v is GroupView) {
                if (v.hasLookUpControl) {
                    @Suppress("UNCHECKED_CAST")
                    v.bindValues(fields, viewModel.nestedValues as HashMap<String, HashMap<String, Any>>, v.dataSetListener)
                }
            }
        }
    }

    /**
     * Saves the chosen record's lookup data under the reference field name, so onMultiSelect can
     * use it again; a null or empty id skips the saving. It then resolves the lookup fields'
     * values against allFieldsByName, merges them into fieldValues and rebinds the lookup
     * controls. An empty result changes nothing.
     */
    fun addBrowserLookUpData(
        lookUpFields: ArrayList<UIField>?,
        additionalData: HashMap<String, Any>?,
        id: String?
    ) {
        if (!id.isNullOrEmpty()) {
            browserLookUpDataByName[id] =
                BrowserLookUpData(lookUpFields, additionalData)
        }

        val lookUpMap =
            FieldViews.instance.collectValues(
                lookUpFields,
                additionalData,
                allFieldsByName
            )
        if (lookUpMap.isNotEmpty()) {
            viewModel.fieldValues.putAll(lookUpMap)
            if (hasLookUpControls()) {
                refreshLookUpControls(lookUpMap)
            }
        }
    }

    /**
     * runBlocking holds the calling thread, the main thread when called from onFieldBoolChanged or
     * onFieldValidate, until ReadAllFieldsCoroutine finishes on Dispatchers.Default. It returns
     * that coroutine's Int.
     */
    fun readAllFields(showMessage: Boolean): Int {
        return runBlocking {
            withContext(Dispatchers.Default) {
                return@withContext ReadAllFieldsCoroutine(this@GroupFragment, showMessage)(this)
            }
        }
    }


    /**
     * Blanks every lookup field tied to a reference. Each gets an empty string in the views and
     * has its stored values removed from fieldValues. A null list does nothing.
     */
    fun refreshLookupFields(lookUpFields: ArrayList<UIField>?) {
        if (lookUpFields != null) {
            val fields = HashMap<String, Any>()
            for (field in lookUpFields) {
                fields[field.name] = ""
                FieldUtils.removeFieldValues(viewModel.fieldValues, field)
            }
            if (fields.isNotEmpty() && hasLookUpControls()) {
                refreshLookUpControls(fields)
            }
        }
    }

    /**
     * Remembers the field so that the reference result handled in onActivityResult can write the
     * chosen record's name and ids into it. The `!!` on the entity arguments and on
     * referenceTypeId throw if they are missing.
     */
    override fun showFieldDialog(field: UIField) {
        referenceLookupField = field
        TelsaNiaActivity.Launcher.launch(this,
            viewModel.currentEntityArgs.value!!.getVaultId(), viewModel.currentEntityArgs.value!!.getStringId(), field.referenceTypeId!!, "")
    }

    companion object {
        const val NO_REQUEST_CODE = 0
    }

    /**
     * Dispatches on the action code a field view sends. 29 opens a place picker whose result is
     * read under request 10004. 30 validates the constrained field against the last known
     * location. 31 opens the location constraint list. 32 registers the field for formula
     * calculation in onAmountChanged. Any other code is ignored.
     */
    override fun onFieldAction(actionType: Int, field: UIField) {
        when (actionType) {
            29 -> {
                val builder = il.b_2.a_2()
                builder.b("YOUR_CLIENT_ID")
                builder.c("YOUR_CLIENT_SECRET")
                // If the picker cannot be started, the error is only logged and shown in a toast.
                // locationField is still set afterwards, so a later 10004 result would fill it.
                try {
                    startActivityForResult(builder.a(requireActivity()), 10004)
                } catch (e: Exception) {
                    Logger.info("GroupFragment", getString(R.string.play_service_not_available))
                    Toast.makeText(requireContext(), getString(R.string.play_service_not_available), Toast.LENGTH_SHORT).show()
                }
                locationField = field
            }
            // Runs in the view model's scope; when no location has been received yet, the launch
            // returns without validating.
            30 -> viewModel.scope.launch {
                viewModel.validateConstrainedField(field.name, field, viewModel.currentLocation ?: return@launch)
            }
            31 -> {
                showLocationConstraintDialog(field)
            }
            32 -> viewModel.uiFieldMap[field.name] = field
        }
    }

    /**
     * Opens ConstrainedListDialog with the vault id, app id and the serialized field. The fragment
     * is registered as both its item and location listener. The dialog is added through the
     * activity's fragment manager, and commit() runs the transaction asynchronously.
     */
    private fun showLocationConstraintDialog(field: UIField) {
        val id = viewModel.currentEntityArgs.value!!.getVaultId()
        val appId = viewModel.currentEntityArgs.value!!.getStringId()
        val bundle = Bundle()
        bundle.putLong("ClientId", id)
        bundle.putString("AppId", appId)
        bundle.putSerializable("Data", field)

        bundle.putLong("ClientId", id)
        bundle.putString("AppId", appId)

        val dialog = ConstrainedListDialog()
        dialog.arguments = bundle
        dialog.listener = this
        dialog.locationListener = this
        val fm = requireActivity().supportFragmentManager
        val transaction = fm.beginTransaction()
        transaction.add(dialog, "LocationConstraintListDialog")
        transaction.commit()

    }

    /**
     * Remembers the field by name in lookupFieldsByName; a later field with the same name replaces
     * it.
     */
    fun registerLookupField(field: UIField) {
        lookupFieldsByName[field.name] = field
    }

    /**
     * A map field both registers itself as a lookup field and starts location observing. Each call
     * adds one more observer on locationLiveData.
     */
    override fun showMap(view: CustomMapView) {
        registerLookupField(view.uiField)
        observeLocation()
    }

    override fun setRecordSelected(isSelected: Boolean, rowData: RecordViewItem?) {

    }

    /**
     * On focus, a reference field loses its value and its saved lookup data. The lookup fields
     * that depend on it are blanked too; they are found under the field's referenceTypeId first
     * and under its name as a fallback.
     */
    override fun onFieldFocus(field: UIField) {
        FieldUtils.removeFieldValues(viewModel.fieldValues, field)
        browserLookUpDataByName.remove(field.name)
        val uiFields = viewModel.uiFieldListMap[field.referenceTypeId] ?: viewModel.uiFieldListMap[field.name]
        refreshLookupFields(uiFields)
    }

    /**
     * File picker result handling reads filePickerField, which is assigned right after the launch.
     * The result cannot arrive before this method returns, so the order is harmless.
     */
    override fun onFieldRefresh(field: UIField) {
        FilePickerActivity.startForFragment(this, 1, 1, false)
        filePickerField = field
    }

    /**
     * The first callback for a field adopts mediaList as the stored list, so both names then refer
     * to the same ArrayList and removing media also empties mediaList. The index is taken before
     * the removal, so it still points at the matching entry in fieldFileLists. An index of -1
     * skips that removal.
     */
    override fun onMediaUpdated(field: UIField, media: MultimediaFileViewData, mediaList: ArrayList<MultimediaFileViewData>) {
        val existingFiles = multimediaFilesByName[field.name]
        if (existingFiles == null || existingFiles.isEmpty()) {
            multimediaFilesByName[field.name] = mediaList
            uiFieldsByName[field.name] = field
            viewModel.putMultimediaFiles(mediaList, field)
        }

        selectedMultimediaUiFieldName = field.name
        val index = multimediaFilesByName[field.name]?.indexOf(media)
        if (index != null) {
            multimediaFilesByName[field.name]?.remove(media)
            val mapEntry = HashMap<String, Any>()
            mapEntry[field.name] = multimediaFilesByName[field.name]!!

            updateViewWithValue(field, mapEntry, true)

            if (index >= 0) {
                viewModel.fieldFileLists[field.name]?.removeAt(index)
            }

            // For a display-picture field, removing the last file also drops the
            // "EntityProfilePicture" value and file. Otherwise the first remaining file becomes
            // the picture.
            if (uiFieldsByName[selectedMultimediaUiFieldName]?.enableDisplayPicture == true) {
                if (mediaList.isEmpty()) {
                    viewModel.fieldValues.remove("EntityProfilePicture")
                    viewModel.fieldFiles.remove("EntityProfilePicture")
                } else {
                    viewModel.setDisplayPicture(mediaList[0].url)
                }
            }
        }
    }

    /**
     * Opens PhotoPreviewActivity for the tapped file and remembers the field and index. The 10012
     * result writes the returned URL back into that entry.
     */
    override fun onMediaAdded(field: UIField, media: MultimediaFileViewData, mediaList: ArrayList<MultimediaFileViewData>) {
        val existingFiles = multimediaFilesByName[field.name]
        if (existingFiles == null || existingFiles.isEmpty()) {
            multimediaFilesByName[field.name] = mediaList
            uiFieldsByName[field.name] = field
            viewModel.putMultimediaFiles(mediaList, field)
        }

        val index = multimediaFilesByName[field.name]?.indexOf(media)
        if (index != null) {
            selectedMultimediaField = field
            editedImageIndex = index
            val previewIntent = Intent(requireContext(), PhotoPreviewActivity::class.java)
            previewIntent.putExtra("FileOrUrl", media.url)
            previewIntent.putExtra("IsFaceDetection", field.enableFaceDetection)
            previewIntent.putExtra("IsEditable", true)
            startActivityForResult(previewIntent, 10012)
        }
    }

    /**
     * Opens the image editor on the file's URL. The editor writes to a new random ".jpg" name in
     * the app's image directory, and the 10011 result stores that output path at editedImageIndex.
     */
    override fun onMediaRemoved(field: UIField, media: MultimediaFileViewData, mediaList: ArrayList<MultimediaFileViewData>) {
        val existingFiles = multimediaFilesByName[field.name]
        if (existingFiles == null || existingFiles.isEmpty()) {
            multimediaFilesByName[field.name] = mediaList
            uiFieldsByName[field.name] = field
            viewModel.putMultimediaFiles(mediaList, field)
        }

        val index = multimediaFilesByName[field.name]?.indexOf(media)
        if (index != null) {
            selectedMultimediaField = field
            editedImageIndex = index
            val url = media.url
            val imageDirectory = AppDirectories.getInstance(requireContext()).getImageDirectory()
            val fileName = UUID.randomUUID().toString() + ".jpg"
            val outputFile = File(imageDirectory, fileName)
            try {
                val builder = syrevex.github.io.ananas.editimage.a_2(requireContext(), url, outputFile.absolutePath)
                builder.i()
                builder.h()
                builder.j()
                builder.g()
                builder.f()
                builder.k()
                builder.e()
                builder.d()
                builder.b(true)
                builder.c(false)
                val imageEditor = builder.a()
                EditImageActivity.a1(this, imageEditor, 10011)
            } catch (e: Exception) {
                Toast.makeText(requireContext(), R.string.syrevex_github_io_ananas_not_selected, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Clears the value together with its six companion keys. For a field named "Site", these are
     * "SiteReferenceId", "SiteReferenceTypeId", "SiteReferenceField", "SiteIcon", "SiteColor" and
     * "SiteMapUrl".
     */
    override fun onFieldPicked(field: UIField) {
        viewModel.fieldValues[field.name] = ""
        viewModel.fieldValues[field.name + "ReferenceId"] = ""
        viewModel.fieldValues[field.name + "ReferenceTypeId"] = ""
        viewModel.fieldValues[field.name + "ReferenceField"] = ""
        viewModel.fieldValues[field.name + "Icon"] = ""
        viewModel.fieldValues[field.name + "Color"] = ""
        viewModel.fieldValues[field.name + "MapUrl"] = ""
    }

    override fun onFieldRemove(field: UIField) {

    }

    /**
     * Opens AddEditPlaceMarkerActivity in edit mode for the chosen record. The 33333 result passes
     * the returned IdentifyResult to onItemSelected, which fills placeMarkerField.
     */
    override fun onPickerResult(
        field: UIField,
        referenceField: String,
        mapUrl: String,
        referenceId: String,
        referenceTypeId: String,
        recordData: PagingItem?,
        placeMarkerFieldName: String
    ) {
        placeMarkerField = field
        val displayValue = FieldUtils.getDisplayValue(field, requireContext(), false)
        val title = viewModel.schemaLive.value?.title
        AddEditPlaceMarkerActivity.start(this, displayValue, title, fieldName = referenceField, url = mapUrl,
            recordId = referenceId, typeId = referenceTypeId,
            productId = viewModel.currentEntityArgs.value?.getVaultId()!!, appId = viewModel.currentEntityArgs.value?.getStringId()!!,
            isEdit = true, placeMarkerData = placeMarkerFieldName, recordsItem = recordData, requestCode = 33333)
    }

    /**
     * Shows LayoutMapFragment as a child dialog for the app. placeMarkerField is set first so that
     * onItemSelected knows which field to fill.
     */
    override fun onFieldClear(field: UIField) {

        placeMarkerField = field
        val appIdentification = viewModel.currentEntityArgs.value?.appIdentification!!
        val displayName = RecordUtils.getDisplayName(field, requireContext())
        val title = viewModel.schemaLive.value?.title ?: ""
        val dialog = LayoutMapFragment()
        val bundle = Bundle()
        bundle.putParcelable("AppIdentification", appIdentification)
        bundle.putString("DisplayName", displayName)
        bundle.putString("Title", title)

        dialog.arguments = bundle
        dialog.show(childFragmentManager, null)
    }

    /**
     * Only republishes the current record data; the map result passed in is not read.
     */
    private fun refreshFormAfterPhoneLookup(latestMapResult: ConstrainedMapResult?) {
        publishRecordData()
    }

    /**
     * Writes the chosen layout item into the pending place-marker field and its companion keys,
     * rebinds and publishes it, then clears the field. The `!!` on detail, referenceField and
     * mapUrl throw if the result lacks them.
     */
    override fun onItemSelected(layoutInput: IdentifyResult) {
        if (placeMarkerField != null) {
            val map = HashMap<String, Any>()
            map[placeMarkerField!!.name] = RecordUtils.toDisplayValue(layoutInput)
            map[placeMarkerField!!.name + "ReferenceId"] = layoutInput.detail!!.meta.recordId
            map[placeMarkerField!!.name + "ReferenceTypeId"] = layoutInput.detail!!.meta.recordTypeId
            map[placeMarkerField!!.name + "ReferenceField"] = layoutInput.referenceField!!
            map[placeMarkerField!!.name + "Icon"] = ""
            map[placeMarkerField!!.name + "Color"] = layoutInput.detail!!.meta.color
            map[placeMarkerField!!.name + "MapUrl"] = layoutInput.mapUrl!!

            updateViewWithValue(placeMarkerField!!, map, true)
            placeMarkerField = null
        }
    }

    /**
     * Handles the record returned by the sheet opened from onFieldBoolChanged (add) or
     * onFieldIndexChanged (edit) for aggregationField. recordLists holds the saved records, and
     * nestedValues holds "ItemList" with the rebuilt "AggregationList". Records and items are
     * matched by record id. aggregationField is cleared at the end, so each sheet result is
     * applied only once.
     */
    override fun onRecordSelected(record: ParamSaveRecord) {
        if (aggregationField != null) {
            val recordView = RecordViewItem.CREATOR.get(requireContext(), record)
            @Suppress("UNCHECKED_CAST")
            val item = PagingItem(recordView.additionalData as HashMap<String, Any?>?)
            // In edit mode, the first record and the first item with the same record id are
            // replaced in place. When none match, the lists stay unchanged, but the view is still
            // rebound.
            if (isEditingAggregation) {
                if (viewModel.recordLists.containsKey(aggregationField!!.name)) {
                    val records = viewModel.recordLists[aggregationField!!.name] ?: ArrayList()
                    for ((index, rec) in records.withIndex()) {
                        if (FieldUtils.getRecordId(rec.dataMap) == FieldUtils.getRecordId(item)) {
                            records[index] = record!!
                            break
                        }
                    }
                }
                if (viewModel.nestedValues.containsKey(aggregationField!!.name)) {
                    val filedValMap = viewModel.nestedValues[aggregationField!!.name]
                    if (filedValMap != null && filedValMap.containsKey("ItemList")) {
                        val list = (filedValMap["ItemList"] as ArrayList<PagingItem>?) ?: ArrayList()
                        for ((index, rec) in list.withIndex()) {
                            if (FieldUtils.getRecordId(rec) == FieldUtils.getRecordId(item)) {
                                list[index] = item
                                break
                            }
                        }
                        filedValMap["AggregationList"] = FieldUtils.buildAggregationList(aggregationField!!, list)
                    }
                }
                updateViewWithValue(aggregationField!!, viewModel.nestedValues[aggregationField!!.name]!!, true)
                isEditingAggregation = false
            } else {
                // In add mode, the record is appended to the field's list, or a new list is
                // created. A new nested map with "ItemList" and "AggregationList" is created when
                // the field has none yet.
                if (viewModel.recordLists.containsKey(aggregationField!!.name)) {
                    val records = viewModel.recordLists[aggregationField!!.name] ?: ArrayList()
                    records.add(record!!)
                } else {
                    val records = ArrayList<ParamSaveRecord>()
                    records.add(record!!)
                    viewModel.recordLists[aggregationField!!.name] = records
                }
                if (viewModel.nestedValues.containsKey(aggregationField!!.name)) {
                    val filedValMap = viewModel.nestedValues[aggregationField!!.name]
                    if (filedValMap != null && filedValMap.containsKey("ItemList")) {
                        val list = (filedValMap["ItemList"] as ArrayList<PagingItem>?) ?: ArrayList()
                        list.add(item)
                        filedValMap["AggregationList"] = FieldUtils.buildAggregationList(aggregationField!!, list)
                    }
                } else {
                    val list: ArrayList<PagingItem> = ArrayList()
                    list.add(item)
                    val map = HashMap<String, Any?>()
                    map["ItemList"] = list
                    map["AggregationList"] = FieldUtils.buildAggregationList(aggregationField!!, list)
                    viewModel.nestedValues[aggregationField!!.name] = map
                }
                val rowView = updateViewWithValue(aggregationField!!, viewModel.nestedValues[aggregationField!!.name]!!, true)
                if (rowView != null) {
                    // The focus request is posted 100 ms later on the main looper, so it runs
                    // after the current binding pass has finished.
                    Handler(Looper.getMainLooper()).postDelayed({ rowView.requestFocus() }, 100)
                }
            }
            aggregationField = null
        }
    }

    /**
     * Receives the chooser's result for the field named by selectedMultimediaUiFieldName. A cloud
     * file is shown by its URL, or by its file path when there is no URL; an empty path adds
     * nothing to the view, but the file is still registered. Local paths are shown and registered,
     * and for a display-picture field the first entry of the field's file list becomes the
     * picture. A null result does nothing.
     */
    override fun deliverResult(result: ChooserResult?) {
        when (result) {
            is ChooserResult.CloudFileResult -> {
                val cloudFile = result.cloudFile
                var filePath: String = cloudFile.url ?: cloudFile.filePath ?: ""
                val filePathList: ArrayList<String> = ArrayList()
                if (filePath.length > 0) filePathList.add(filePath)
                addMultimediaUrls(filePathList)
                val cloudFileList: ArrayList<CloudFile> = java.util.ArrayList<CloudFile>()
                cloudFileList.add(cloudFile)
                viewModel.addCloudFiles(cloudFileList, uiFieldsByName[selectedMultimediaUiFieldName]!!)
            }
            is ChooserResult.PathsResult -> {
                val paths = result.paths
                addMultimediaUrls(paths)
                viewModel.addUrlFiles(paths, uiFieldsByName[selectedMultimediaUiFieldName]!!)
                if (uiFieldsByName[selectedMultimediaUiFieldName] != null && uiFieldsByName[selectedMultimediaUiFieldName]!!.enableDisplayPicture) {
                    val url = viewModel.fieldFileLists[selectedMultimediaUiFieldName]!![0].let { it.url ?: it.filePath }
                    if (url != null) {
                        viewModel.setDisplayPicture(url)
                    }
                }
            }
            null -> {}
        }
    }


    /**
     * Wraps each URL as a MultimediaFileViewData and appends it to the selected field's stored
     * list. The whole list is then rebound, but only when the field's UIField is known.
     */
    fun addMultimediaUrls(urls: ArrayList<String>) {
        val mediaList = urls.map { MultimediaFileViewData(it) }
        multimediaFilesByName[selectedMultimediaUiFieldName]?.addAll(mediaList)
        val mapEntry = HashMap<String, Any>()
        mapEntry[selectedMultimediaUiFieldName] = multimediaFilesByName[selectedMultimediaUiFieldName]!!
        uiFieldsByName[selectedMultimediaUiFieldName]?.let {
            updateViewWithValue(
                it, mapEntry, true)
        }
    }

    /**
     * Opens CaptureActivity for a single still image without resizing. The 10010 result reads
     * pendingCaptureFieldName to store the photo for this field.
     */
    override fun onFieldDeleted(field: UIField) {
        captureFieldsByName[field.name] = field
        pendingCaptureFieldName = field.name
        val captureIntent = Intent(requireContext(), CaptureActivity::class.java)
        captureIntent.putExtra("ImageSource", 2)
        captureIntent.putExtra("MultipleAllowed", false)
        captureIntent.putExtra("VideoAllowed", false)
        captureIntent.putExtra("ResizeRequired", false)
        startActivityForResult(captureIntent, 10010)
    }

    /**
     * Drops the captured file and path for the field and shows it empty.
     */
    override fun onFieldEdited(field: UIField) {
        viewModel.fieldFile.remove(field.name)
        capturedPathsByName.remove(field.name)
        val mapEntry = HashMap<String, Any>()
        mapEntry[field.name] = ""
        updateViewWithValue(field, mapEntry, true)
    }

    /**
     * Finds the view of the field by name across all group views; the search stops at the first
     * match. Each child of a group's container is cast to CustomView. A multi-selector control is
     * bound with its nested map when one exists, instead of mapEntry. It returns null and
     * publishes nothing when no view matches, and also when the fragment has no view yet, since
     * childCount then defaults to 0.
     */
    fun updateViewWithValue(field: UIField, mapEntry: Map<String, Any?>, publishData: Boolean): View? {
        var customView: CustomView? = null
        search@ for (i in 0 until (container?.childCount ?: 0)) {
            val groupView = container?.getChildAt(i)
            if (groupView is GroupView) {
                val groupViewContainer = groupView.findViewById<LinearLayout>(R.id.groupViewContainer)
                for (k in 0 until groupViewContainer.childCount) {
                    val panel = groupViewContainer.getChildAt(k) as CustomView
                    if (panel.uiField.name == field.name) {
                        customView = panel
                        break@search
                    }
                }
            }
        }
        if (customView != null) {
            var newMapEntry = mapEntry
            if (customView is CustomMultiSelectorControl) {
                newMapEntry = if (viewModel.nestedValues.containsKey(customView.uiField.name)) {
                    viewModel.nestedValues[customView.uiField.name]!!
                } else {
                    mapEntry
                }
            }
            FieldViews.instance.bindView(customView, field, newMapEntry)
            if (publishData) {
                publishRecordData()
            }
        }
        return customView
    }

    /**
     * Removes each named group from this page's group list and its fields from allFieldsByName. A
     * hidden group from addedGroups has no view, so its values are cleared field by field instead.
     * A visible group's view first dispatches its conditions, then has its values reset, then is
     * removed from the container.
     */
    override fun showOptions(removeGroupList: ArrayList<String>) {
        Logger.info("GroupFragment", "Remove Group -> Received request for removing ${removeGroupList!!.size} groups")
        for (groupTitle in removeGroupList) {
            val groups = viewModel.groupLists[groupName] ?: ArrayList()
            val matchedGroup = viewModel.groupsLive.value?.firstOrNull { it.field.name == groupTitle }
            if (matchedGroup != null) {
                groups.remove(matchedGroup)
                viewModel.groupLists[groupName] = groups
                val keysToRemove = matchedGroup.allFields.keys.map { allFieldsByName.remove(it) }
                if (addedGroups.contains(matchedGroup)) {
                    matchedGroup.columns.values.forEach { columns ->
                        for (field in columns) {
                            // A field's condition maps to lists of group names. All of those
                            // groups are removed recursively before this field's own values are
                            // cleared.
                            val condition = viewModel.currentEntityArgs.value?.let { AppMatchingUtil.buildMatchMap(it) }?.get(field.name)
                            if (condition != null) {
                                val conditionGroups = ArrayList<String>()
                                for (names in condition.values) {
                                    conditionGroups.addAll(names)
                                }
                                showOptions(conditionGroups)
                            }
                            val map = viewModel.fieldValues
                            val files = viewModel.fieldFiles
                            val fieldCrud = viewModel.fieldFileLists
                            val browserLookUp = browserLookUpDataByName
                            val nameTag = field.name
                            val value = map[nameTag]
                            // A non-empty string value loses its value, file, reference ids and
                            // barcode format, and the block returns. A null or empty value falls
                            // through to the list check. A non-empty list value loses its entry in
                            // fieldFileLists.
                            run removal@{
                                if (value == null || value is String) {
                                    if (!(value as CharSequence?).isNullOrEmpty()) {
                                        if (map.containsKey(nameTag)) {
                                            map.remove(nameTag)
                                        }
                                        if (files.containsKey(nameTag)) {
                                            files.remove(nameTag)
                                        }
                                        if (map.containsKey(nameTag + "ReferenceId")) {
                                            map.remove(nameTag + "ReferenceId")
                                        }
                                        if (map.containsKey(nameTag + "ReferenceTypeId")) {
                                            map.remove(nameTag + "ReferenceTypeId")
                                        }
                                        if (map.containsKey(nameTag + "BarcodeFormat")) {
                                            map.remove(nameTag + "BarcodeFormat")
                                        }
                                        return@removal
                                    }
                                }
                                if (value == null || value is ArrayList<*>) {
                                    if (!(value as Collection<*>?).isNullOrEmpty() && fieldCrud.containsKey(nameTag)) {
                                        fieldCrud.remove(nameTag)
                                    }
                                }
                            }
                            // Saved lookup data is dropped for every field, whatever kind of value
                            // it had.
                            if (browserLookUp.containsKey(nameTag)) {
                                browserLookUp.remove(nameTag)
                            }
                        }
                    }
                    // Skips the view search, since hidden groups were never added to the
                    // container.
                    continue
                }
                for (childIndex in 0 until container.childCount) {
                    val groupView = container.getChildAt(childIndex)
                    if (groupView is GroupView && groupView.group.name == matchedGroup.field.name) {

                        val groupViewContainer = groupView.findViewById<LinearLayout>(R.id.groupViewContainer)
                        for (k in 0 until groupViewContainer.childCount) {
                            val panel = groupViewContainer.getChildAt(k)
                            if (panel is CustomView) {
                                // Conditions are dispatched while the group's values are still
                                // present, before resetFieldValues clears them.
                                panel.condition?.let {
                                    panel.dispatchConditions()
                                }
                            }
                        }

                        groupView
                            .resetFieldValues(viewModel.fieldValues, viewModel.fieldFiles, viewModel.fieldFileLists, browserLookUpDataByName)
                        container.removeView(groupView)
                        break
                    }
                }
            }
        }
    }

    /**
     * Clears an NFC field's value and identifier. nfcField is set to null, so a scan result that
     * arrives later is ignored by the launcher callback.
     */
    override fun onFieldSelected(field: UIField) {
        nfcField = null
        val mapEntry = HashMap<String, Any>()
        mapEntry[field.name] = ""
        mapEntry[field.name + "Identifier"] = ""
        FieldUtils.removeFieldValues(viewModel.fieldValues, field)
        updateViewWithValue(field, mapEntry, true)
    }

    /**
     * Recomputes the formulas that depend on the changed amount. Only when some dependent values
     * come back is the amount stored, formatted, or "0.0" if formatting gives null. The dependents
     * are then rebound in a posted main-looper task. A circular formula is logged and reported in
     * a toast, and nothing is stored.
     */
    override fun onAmountChanged(fieldName: String, rowPosition: Int, amount: BigDecimal) {
        val loader = FormulaCalculatorImpl(viewModel.uiFieldMap, FormulaFields(viewModel.uiFieldListMap, viewModel.stringLists))
        try {
            val dBoolFormulaFields = loader.loadRecords(PagingItem(viewModel.fieldValues), fieldName, rowPosition, amount, false)
            if (dBoolFormulaFields.isNotEmpty()) {
                val aggregate = AppUtils.formatDecimal(amount)
                viewModel.fieldValues[fieldName] = aggregate ?: "0.0"
                @Suppress("UNCHECKED_CAST")
                Handler(Looper.getMainLooper()).post { refreshLookUpControls(dBoolFormulaFields as HashMap<String, Any>) }
            }
        } catch (e: CircularExpressionFoundException) {
            Logger.debugThrowable("GroupFragment", e)
            Toast.makeText(requireContext(), e.getLocalizedMessage(requireContext()), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Applies the option chosen in the sheet opened by onFieldTextChanged to pendingTextField. The
     * record data is published only when emptyValue is true, and pendingTextField is kept until
     * such a call, so several values can arrive for one sheet. The `!!` on fieldName and
     * lookupValue throw on null.
     */
    override fun onFieldChanged(lookupValue: String?, fieldName: String?, textBarcodeFormat: String?, emptyValue: Boolean, ifChanged: Boolean) {
        val mapEntry = HashMap<String, Any>()
        mapEntry[fieldName!!] = lookupValue!!
        pendingTextField?.let { tmpField ->
            viewModel.fieldValues[tmpField.name] = lookupValue
            updateViewWithValue(tmpField, mapEntry, emptyValue)
        }
        if (emptyValue) {
            pendingTextField = null
        }
    }

    override fun onAddRecord() {

    }

    /**
     * Both text callbacks store the raw string without rebinding or publishing.
     */
    override fun onFieldStringChanged(field: UIField, value: String, isValidating: Boolean) {
        viewModel.fieldValues[field.name] = value
    }

    override fun onFieldTextEdited(field: UIField, value: String, isChanging: Boolean) {
        viewModel.fieldValues[field.name] = value
    }

    /** A record chosen for a reference field is stored as its display name and reference ids. */
    override fun onRecordFieldChanged(field: UIField, fromItem: RecordViewItem, isEdited: Boolean) {
        viewModel.fieldValues[field.name] = fromItem.displayName ?: ""
        viewModel.fieldValues[field.name + "ReferenceId"] = fromItem.recordID ?: ""
        viewModel.fieldValues[FieldKeys.buildKey(field, "ReferenceTypeId")] = fromItem.schemaTypeId ?: ""
    }

    /** The field views of the groups added so far, by field name; filled as each group is bound. */
    val childViews = lazy { HashMap<String, CustomView>() }

    /** The field views shown in the group views, by field name. */
    fun fieldViews(): Map<String, CustomView> {
        val views = HashMap<String, CustomView>()
        for (i in 0 until container.childCount) {
            val groupView = container.getChildAt(i) as? GroupView ?: continue
            val groupViewContainer = groupView.findViewById<LinearLayout>(R.id.groupViewContainer)
            for (k in 0 until groupViewContainer.childCount) {
                // A later view with the same field name overwrites an earlier one in the result.
                val fieldView = groupViewContainer.getChildAt(k) as? CustomView ?: continue
                views[fieldView.uiField.name] = fieldView
            }
        }
        return views
    }

    /**
     * Opens a record sheet for adding an aggregated record, once the field's reference type is set
     * and present in the schema cache. If the user lacks class right 1, the method returns
     * silently; the toast is shown only when the type or schema is missing. readAllFields runs
     * first, synchronously, so the sheet receives the current values. The result comes back
     * through onRecordSelected(record).
     */
    override fun onFieldBoolChanged(field: UIField, isChecked: Boolean) {
        if (!AppUtils.isEmpty(field.referenceTypeId)) {
            val appIdentification = viewModel.currentEntityArgs.value?.appIdentification!!
            if (AppDataCache.uiSchemaMap[appIdentification]?.get(field.referenceTypeId) != null) {
                if (FieldUtils.hasClassRight(field.referenceTypeId, 1, viewModel.currentEntityArgs.value?.appIdentification!!)) {
                    viewModel.fieldValues["TypeId"] = viewModel.currentEntityArgs.value?.typeId ?: ""
                    readAllFields(false)
                    aggregationField = field
                    @Suppress("UNCHECKED_CAST")
                    TelsaNiaBottomSheetFragment.Factory.createInstance(this, viewModel.currentEntityArgs.value?.getVaultId()!!,
                        viewModel.currentEntityArgs.value?.getStringId()!!, field.referenceTypeId!!, FieldUtils.getRecordId(viewModel.fieldValues)!!,
                        viewModel.currentEntityArgs.value?.typeId!!,
                        buildDisplayName(viewModel.fieldValues, requireContext()), getEntityProfilePicture(viewModel.fieldValues),
                        viewModel.fieldValues as HashMap<String, Any>, scheduleAdditional = null, recordSaveDisabled = true,
                        parentReferenceField = field.name, isMultiSelectorForm = true,
                        hideParentSelection = true).show(requireActivity().supportFragmentManager, "TelsaNiaBottomSheetFragment")
                }
                return
            }
        }
        Toast.makeText(requireContext(), getString(R.string.control_not_set_properly, field.label), Toast.LENGTH_SHORT).show()
    }

    /**
     * Opens SearchActivity for the field's reference type with its filter and sort, a copy of the
     * current values, and the last location. Control type 12 selects mode 1, and any other type
     * selects mode 2. The chosen record returns under request 10005 and is written into
     * referenceLookupField.
     */
    override fun onFieldValidate(field: UIField) {
        if (!AppUtils.isEmpty(field.referenceTypeId)) {
            val appIdentification = viewModel.currentEntityArgs.value?.appIdentification!!
            if (AppDataCache.uiSchemaMap[appIdentification]?.get(field.referenceTypeId) != null) {
                readAllFields(false)
                @Suppress("UNCHECKED_CAST")
                SearchActivity.startFromFragment(this, field.referenceTypeId!!, field.filterQuery, field.sortQuery,
                    FieldUtils.copyValues(viewModel.fieldValues) as HashMap<String, Any>, viewModel.currentEntityArgs.value?.getUiSchema()?.id,
                    viewModel.currentLocation, if (field.controlType == 12) 1 else 2,
                    viewModel.currentEntityArgs.value?.getVaultId()!!, viewModel.currentEntityArgs.value?.getStringId()!!, "ToSelect", 10005)
                referenceLookupField = field
                return
            }
        }
        Toast.makeText(requireContext(), getString(R.string.control_not_set_properly, field.label), Toast.LENGTH_SHORT).show()
    }

    /**
     * Opens the same record sheet in edit mode for the aggregated item at index, passing that
     * item's record id and data. isEditingAggregation makes onRecordSelected replace it. An index
     * at or past the end of the list, or a missing "ItemList", does nothing.
     */
    override fun onFieldIndexChanged(field: UIField, index: Int) {
        if (viewModel.nestedValues.containsKey(field.name)) {
            val fieldMap = viewModel.nestedValues[field.name]
            if (fieldMap != null && fieldMap.containsKey("ItemList")) {
                val itemList = fieldMap["ItemList"] as ArrayList<PagingItem>?
                if (itemList != null && itemList.isNotEmpty() && index < itemList.size) {
                    val item = itemList[index]
                    aggregationField = field
                    isEditingAggregation = true
                    @Suppress("UNCHECKED_CAST")
                    TelsaNiaBottomSheetFragment.Factory.createInstance(this, viewModel.currentEntityArgs.value?.getVaultId()!!,
                        viewModel.currentEntityArgs.value?.getStringId()!!, field.referenceTypeId!!, FieldUtils.getRecordId(viewModel.fieldValues)!!,
                        viewModel.currentEntityArgs.value?.typeId!!, buildDisplayName(viewModel.fieldValues, requireContext()),
                        getEntityProfilePicture(viewModel.fieldValues), viewModel.fieldValues as HashMap<String, Any>,
                        scheduleAdditional = null, recordSaveDisabled = true, parentReferenceField = field.name,
                        isEdit = true, recordId = FieldUtils.getRecordId(item), editAdditional = item as HashMap<String, Any>,
                        isMultiSelectorForm = true, hideParentSelection = true).show(requireActivity().supportFragmentManager, "TelsaNiaBottomSheetFragment")
                }
            }
        }
    }

    /**
     * Deletes the aggregated item at index, together with the saved record that has the same
     * record id, then rebuilds "AggregationList" and rebinds the field. ArrayList.remove(item)
     * removes the first equal element.
     */
    override fun onFieldIntChanged(field: UIField, index: Int) {
        if (viewModel.nestedValues.containsKey(field.name)) {
            val fieldMap = viewModel.nestedValues[field.name]
            if (fieldMap != null && fieldMap.containsKey("ItemList")) {
                val itemList = fieldMap["ItemList"] as ArrayList<PagingItem>?
                if (itemList != null && itemList.isNotEmpty() && index < itemList.size) {
                    val item = itemList[index]
                    if (viewModel.recordLists.containsKey(field.name)) {
                        val records: ArrayList<ParamSaveRecord> = viewModel.recordLists[field.name] ?: ArrayList()
                        val newRecord = records.firstOrNull { FieldUtils.getRecordId(it.dataMap) == FieldUtils.getRecordId(item) }
                        if (newRecord != null) {
                            records.remove(newRecord)
                        }
                    }
                    itemList.remove(item)
                    fieldMap["AggregationList"] = FieldUtils.buildAggregationList(field, itemList)
                    updateViewWithValue(field, viewModel.nestedValues[field.name]!!, true)
                }
            }
        }
    }

    /**
     * Opens the system contact picker limited to phone numbers. The 10013 result reads the number
     * from the "data1" column of the chosen row.
     */
    override fun onFieldSelect(field: UIField) {
        phoneField = field
        val contactPickerIntent = Intent("android.intent.action.PICK")
        contactPickerIntent.type = "vnd.android.cursor.dir/phone_v2"
        startActivityForResult(contactPickerIntent, 10013)
    }

    /**
     * The NFC result is delivered to nfcScanLauncher, which writes into nfcField.
     */
    override fun onFieldLongPress(field: UIField) {
        nfcField = field
        val intent = Intent(requireActivity(), NFCScanActivity::class.java)
        nfcScanLauncher.launch(intent)
    }

    /**
     * Registered as a property initializer, because the Activity Result API requires registration
     * before the fragment is created. A successful scan shows the empty-tag text as the value and
     * stores the tag uid under the field's "Identifier" key. nfcField is cleared after every
     * result, including cancelled ones.
     */
    private val nfcScanLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK && result.data != null) {
            if (result.data?.hasExtra(NFCScanActivity.EXTRA_DATA) == true) {
                if (nfcField != null) {
                    val nfcData = result.data?.getParcelableExtra<MessageParcel>(NFCScanActivity.EXTRA_DATA)
                    val map = HashMap<String, Any>()
                    map[nfcField!!.name] = requireContext().getString(R.string.empty_tag)
                    map[FieldKeys.buildKey(nfcField!!, "Identifier")] = nfcData?.uid ?: ""
                    updateViewWithValue(nfcField!!, map, true)
                }
            }
        }
        nfcField = null
    }

    /**
     * Opens the barcode scanner outside parent-search mode; the 10006 result writes the code and
     * its format into barcodeField.
     */
    override fun onFieldTap(field: UIField) {
        val barCodeIntent = Intent(requireActivity(), BarCodeScannerActivity::class.java)
        barCodeIntent.putExtra("IsParentSearch", false)
        startActivityForResult(barCodeIntent, 10006)
        barcodeField = field
    }

    /**
     * pendingTextField makes the sheet's selection, delivered to onFieldChanged, land in this
     * field.
     */
    override fun onFieldTextChanged(field: UIField, textualValue: String, isNonTemplateText: Boolean, fieldValue: String) {
        pendingTextField = field
        ChooseOptionBottomSheetDialog.newInstance(field.label, field.defaultValue, textualValue, field.name, isNonTemplateText, fieldValue, field.defaultItems).show(childFragmentManager, null)
    }

    override fun onFieldOpen(field: UIField) {
        FilePickerActivity.startForFragment(this, 2, 1, false)
        filePickerField = field
    }

    /**
     * Opens the capture path for a media field. A face-detection field goes to FaceCaptureActivity
     * for one image, whose 10007 result is passed on as a PathsResult. Other fields get
     * MediaChooserDialog, which reports back through deliverResult.
     */
    override fun onMediaListChanged(field: UIField, mediaList: ArrayList<MultimediaFileViewData>) {
        val existingFiles = multimediaFilesByName[field.name]
        if (existingFiles == null || existingFiles.isEmpty()) {
            multimediaFilesByName[field.name] = mediaList
            uiFieldsByName[field.name] = field
            viewModel.putMultimediaFiles(mediaList, field)
        }

        selectedMultimediaUiFieldName = field.name
        if (field.enableFaceDetection) {
            FaceCaptureActivity.startFromFragment(
                this,
                CaptureOptions(
                    capturedImages = 1),
                10007
            )
        } else {
            val multiMediaFileDialog = MediaChooserDialog()
            val bundle = Bundle()
            bundle.putBoolean("KeyDisplayPicture", field.enableDisplayPicture)
            bundle.putBoolean("KeyFaceDetection", field.enableFaceDetection)
            multiMediaFileDialog.arguments = bundle
            multiMediaFileDialog.callback = this
            val fm = requireActivity().supportFragmentManager
            val transaction = fm.beginTransaction()
            transaction.add(multiMediaFileDialog, "MultiMediaFileDialog")
            transaction.commit()
        }
    }

    override fun onToggle(message: String, value: Boolean) {

    }

    override fun onFieldFlagsChanged(field: UIField, ifField: Boolean, commentFlag: Int, ifClicked: Boolean) {

    }

    override fun onDialogDismissed(dialog: DialogFragment?, dialog2: DialogInterface?) {


    }

    /**
     * Runs in the view model's scope. The updated file comes back through identifyResult, which is
     * observed in onViewCreated.
     */
    override fun onMediaClick(view: View, field: UIField, mediaFile: MultimediaFileViewData) {
        val controlName = field.name
        viewModel.scope.launch { viewModel.retrieveThumbnailInfo(mediaFile, controlName) }
    }

    /**
     * Runs in lifecycleScope, so the coroutine is cancelled when the fragment is destroyed.
     */
    override fun onCustomViewChanged(customView: CustomView, recordsCount: Int) {
        lifecycleScope.launch {
            OnPromptViewCoroutine(customView, this@GroupFragment, recordsCount)(this)
        }
    }

    override fun onRecordSelected(tableName: String, recordData: PagingItem, lookUpFieldName: String) {
        viewModel.entitySelectedForMapConstrained(tableName, recordData, lookUpFieldName)
    }

    override fun showCustomView(view: CustomView) {
        publishRecordData()
    }

    /**
     * Returns null when no constrained map has been resolved for that lookup field.
     */
    override fun findConstrainedMap(lookUpFieldName: String): ConstrainedMapResult? {
        return viewModel.constrainedMapResults[lookUpFieldName]
    }

    /**
     * Adds each named group to this page's group list and registers its fields. For every lookup
     * field in the group, the saved data of the last chosen record is reapplied, so the new fields
     * start filled. The GroupView is built and inserted 150 ms later on the main looper, collapsed
     * and therefore read-only, and ordered by groupNumber.
     */
    override fun onMultiSelect(field: UIField, addGroupList: ArrayList<String>) {
        Logger.info("GroupFragment", "Add New Group -> Received request for adding ${addGroupList!!.size} groups")
        for (groupTitle in addGroupList) {
            val groups = viewModel.groupLists[groupName] ?: ArrayList()
            val matchedGroup = viewModel.groupsLive.value?.firstOrNull { it.field.name == groupTitle }
            if (matchedGroup != null) {
                groups.add(matchedGroup)
                viewModel.groupLists[groupName] = groups
                allFieldsByName.putAll(matchedGroup.allFields)
                val listOfUiFields = matchedGroup.allFields.entries.map { it.value }.toCollection(ArrayList())
                val lookupMapEntries =
                    RecordUtils.toLookupFieldsMap(listOfUiFields)
                lookupMapEntries.forEach {
                    browserLookUpDataByName[it.key]?.let { data ->
                        val lookUpMap =
                            FieldViews.instance.collectValues(data.lookUpFields, data.additionalData, allFieldsByName)
                        if (lookUpMap.isNotEmpty()) {

                            viewModel.fieldValues.putAll(lookUpMap)
                        }
                    }
                }

                mainHandler2.postDelayed({
                    addGroupView(matchedGroup, GroupView(requireContext()).also { prepareGroupView(matchedGroup, it, false) }, false)
                }, 150)
            }
        }

    }

    override fun onFieldReset(field: UIField) {
        FilePickerActivity.startForFragment(this, 4, 1, false)
        filePickerField = field
    }

    /**
     * Routes each result by request code to the field stored when the request was made. Most
     * branches clear that pending field afterwards. super.onActivityResult runs after the switch,
     * except when a branch returns early.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            2012 -> {
                // Only results whose action is "SHOW_DETAILS" are applied: the record's display
                // name and id are written, dependent lookup fields are blanked, and then refilled
                // from the record's additional data.
                if (resultCode == Activity.RESULT_OK && data != null && data.action != null && data.action == "SHOW_DETAILS") {
                    val recordViewItem = data.getParcelableExtra<RecordViewItem>("SHOW_DETAILS_PARAM")
                    if (recordViewItem != null && referenceLookupField != null) {
                        val map = HashMap<String, Any>()
                        map[referenceLookupField!!.name] = recordViewItem.displayName!!
                        map[referenceLookupField!!.name + "ReferenceId"] = recordViewItem.recordID!!
                        map[referenceLookupField!!.name + "ReferenceTypeId"] = referenceLookupField!!.referenceTypeId ?: ""
                        updateViewWithValue(referenceLookupField!!, map, true)
                        val lookUpFields = viewModel.uiFieldListMap[referenceLookupField!!.referenceTypeId]
                            ?: viewModel.uiFieldListMap[referenceLookupField!!.name]
                        refreshLookupFields(lookUpFields)
                        addBrowserLookUpData(lookUpFields, recordViewItem.additionalData, referenceLookupField!!.name)
                    }
                    referenceLookupField = null
                }
            }
            2432 -> {
                if (resultCode == Activity.RESULT_OK && data != null && data.hasExtra("data")) {
                    val cloudFile = data.getParcelableExtra<CloudFile>("data")
                    val field = filePickerField
                    if (field != null) {
                        // The picked file is tagged with type 1 and the current record's "id" and
                        // type. A file with a local path and no URL is also kept in fieldFiles
                        // under the field name. The view shows the path first, then the URL, then
                        // an empty string.
                        if (cloudFile != null) {
                            cloudFile.cloudFileType = 1
                            cloudFile.recordID = viewModel.fieldValues["id"]?.toString() ?: ""
                            cloudFile.recordTypeID = viewModel.currentEntityArgs.value?.typeId
                        }
                        val map = HashMap<String, Any>()
                        map[field.name] = cloudFile?.filePath ?: cloudFile?.url ?: ""
                        if (AppUtils.isEmpty(cloudFile?.url) && !AppUtils.isEmpty(cloudFile?.filePath) && cloudFile != null) {
                            viewModel.fieldFiles[field.name] = cloudFile
                        }
                        updateViewWithValue(field, map, true)
                    }
                    filePickerField = null
                }
            }
            12333 -> {
                // Only a cancelled location-settings request shows a toast. On RESULT_OK, location
                // updates start.
                if (resultCode != Activity.RESULT_OK) {
                    if (resultCode == Activity.RESULT_CANCELED) {
                        Logger.warn("LocationSettings", "User chose not to make required location settings changes.")
                        Toast.makeText(requireContext(), R.string.str_gps_enable, Toast.LENGTH_SHORT).show()
                    }
                } else {
                    Logger.debug("LocationSettings", "User agreed to make required location settings changes.")
                    viewModel.locationLiveData.startListening()
                }
            }
            33333 -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val layoutInput = data.getParcelableExtra<IdentifyResult>("LayoutInputBundle")
                    if (layoutInput != null) {
                        onItemSelected(layoutInput)
                    } else {
                        Toast.makeText(requireContext(), R.string.something_went_wrong_try_again, Toast.LENGTH_LONG).show()
                    }
                }
            }
            10004 -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val place = data.getParcelableExtra<LocationModel>("extra_place")
                    if (place != null) {
                        val field = locationField
                        if (field != null) {
                            val latitude = place.latitude!!.toDouble()
                            val longitude = place.longitude!!.toDouble()
                            var address: CharSequence = place.address!!
                            // A place at 0.0, 0.0 counts as not found. The return also skips
                            // super.onActivityResult and leaves locationField set.
                            if (latitude == 0.0 && longitude == 0.0) {
                                Toast.makeText(requireContext(), getString(R.string.could_not_find_place), Toast.LENGTH_SHORT).show()
                                return
                            }
                            // An empty address is replaced by the formatted coordinates. The
                            // "LatLng" key gets a string such as "12.5,77.1" for latitude 12.5 and
                            // longitude 77.1.
                            if (address.isEmpty()) {
                                address = getString(R.string.lat_lng_format, latitude, longitude)
                            }
                            val map = HashMap<String, Any>()
                            map[field.name] = address
                            map[field.name + "LatLng"] = "$latitude,$longitude"
                            updateViewWithValue(field, map, true)
                        }
                        locationField = null
                    } else {
                        Toast.makeText(requireContext(), getString(R.string.could_not_find_place), Toast.LENGTH_SHORT).show()
                    }
                }
            }
            10005 -> {
                if (resultCode == Activity.RESULT_OK && data != null && data.hasExtra("RecordId")) {
                    val recordId = data.getStringExtra("RecordId") ?: ""
                    val displayName = data.getStringExtra("DisplayName") ?: ""
                    val additionalData = data.getSerializableExtra("Additional") as HashMap<String, Any>?
                    if (referenceLookupField != null) {
                        val map = HashMap<String, Any>()
                        map[referenceLookupField!!.name] = displayName
                        map[referenceLookupField!!.name + "ReferenceId"] = recordId
                        map[referenceLookupField!!.name + "ReferenceTypeId"] = referenceLookupField!!.referenceTypeId ?: ""
                        updateViewWithValue(referenceLookupField!!, map, true)
                        val lookUpFields = viewModel.uiFieldListMap[referenceLookupField!!.referenceTypeId]
                            ?: viewModel.uiFieldListMap[referenceLookupField!!.name]
                        refreshLookupFields(lookUpFields)
                        addBrowserLookUpData(lookUpFields, additionalData, referenceLookupField!!.name)
                    }
                    referenceLookupField = null
                }
            }
            10006 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // A missing "Data" extra gives an empty code, and a missing "CodeFormat" extra
                    // gives format "0".
                    val barcode = if (data != null && data.hasExtra("Data")) data.getStringExtra("Data") else ""
                    var codeFormat = 0
                    if (data != null && data.hasExtra("CodeFormat")) {
                        codeFormat = data.getIntExtra("CodeFormat", 0)
                    }
                    if (barcodeField != null) {
                        val map = HashMap<String, Any>()
                        map[barcodeField!!.name] = barcode ?: ""
                        map[barcodeField!!.name + "BarcodeFormat"] = codeFormat.toString()
                        updateViewWithValue(barcodeField!!, map, true)
                    }
                    barcodeField = null
                }
            }
            10007 -> {
                if (resultCode == Activity.RESULT_OK && data != null && data.hasExtra("_data_plain_path_list")) {
                    val paths = data.getSerializableExtra("_data_plain_path_list") as HashMap<Int, String>?
                    if (!paths.isNullOrEmpty()) {
                        // Only the path stored under key 1 of the returned map is used.
                        val path = paths[1]
                        if (path != null) {
                            deliverResult(ChooserResult.PathsResult(arrayListOf(path)))
                        }
                    }
                }
            }
            10010 -> {
                // Stores the captured path for the pending capture field, shows it, and registers
                // it as a file to upload. The `!!` throws if no capture field was recorded under
                // that name.
                if (resultCode == Activity.RESULT_OK && data != null && data.hasExtra("_data")) {
                    val capturedPath = data.getStringExtra("_data") ?: ""
                    capturedPathsByName[pendingCaptureFieldName] = capturedPath
                    val map = HashMap<String, Any>()
                    map[pendingCaptureFieldName] = capturedPathsByName[pendingCaptureFieldName]!!
                    updateViewWithValue(captureFieldsByName[pendingCaptureFieldName]!!, map, true)
                    viewModel.addUrlFile(capturedPath, captureFieldsByName[pendingCaptureFieldName]!!)
                }
            }
            10011 -> {
                val outputPath = data?.getStringExtra("output_path") ?: ""
                var isImageEdited = false
                if (data != null) {
                    isImageEdited = data.getBooleanExtra("is_image_edited", false)
                }
                val field = selectedMultimediaField
                if (field != null) {
                    // An edited image replaces its entry with a copy that carries the output path.
                    // An unedited one just rebinds the unchanged list. This branch does not check
                    // resultCode.
                    if (isImageEdited) {
                        val multiMediaMapList = multimediaFilesByName[field.name]
                        if (multiMediaMapList != null && multiMediaMapList.size > editedImageIndex) {
                            val editedFile = multiMediaMapList[editedImageIndex].copy(url = outputPath)
                            multiMediaMapList[editedImageIndex] = editedFile
                            val map = HashMap<String, Any>()
                            map[selectedMultimediaField!!.name] = multiMediaMapList
                            updateViewWithValue(selectedMultimediaField!!, map, true)
                            viewModel.putMultimediaFiles(multiMediaMapList, selectedMultimediaField!!)
                        }
                    } else {
                        val map = HashMap<String, Any>()
                        map[selectedMultimediaField!!.name] = multimediaFilesByName[selectedMultimediaField!!.name]!!
                        updateViewWithValue(selectedMultimediaField!!, map, true)
                    }
                }
            }
            10012 -> {
                if (resultCode == Activity.RESULT_OK && data != null && data.hasExtra("FileOrUrl")) {
                    val fileOrUrl = data.getStringExtra("FileOrUrl")
                    val field = selectedMultimediaField
                    if (field != null) {
                        // Here the existing entry's URL is changed in place rather than replaced
                        // with a copy, and the list is then rebound and stored again.
                        if ((multimediaFilesByName[field.name]?.size ?: 0) > editedImageIndex) {
                            val mediaFile = multimediaFilesByName[selectedMultimediaField!!.name]?.get(editedImageIndex)
                            if (mediaFile != null) {
                                mediaFile.url = fileOrUrl!!
                            }
                            val map = HashMap<String, Any>()
                            map[selectedMultimediaField!!.name] = multimediaFilesByName[selectedMultimediaField!!.name]!!
                            updateViewWithValue(selectedMultimediaField!!, map, true)
                            viewModel.putMultimediaFiles(multimediaFilesByName[selectedMultimediaField!!.name]!!, selectedMultimediaField!!)
                        }
                    }
                }
            }
            10013 -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val field = phoneField
                    if (field != null) {
                        // With no content URI the method returns, skipping super.onActivityResult.
                        // Only the first row of the query result is read.
                        val contactUri = data.data ?: return
                        val projection = arrayOf("data1")
                        val cursor = context?.contentResolver?.query(contactUri, projection, null, null, null)
                        if (cursor?.moveToFirst()!!) {
                            val number = cursor.getString(0)
                            val map = HashMap<String, Any>()
                            map[field.name] = number.toString()
                            updateViewWithValue(field, map, true)
                        }
                    }
                    phoneField = null
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Reads the group name and hosting flag from the required arguments. When hosted in another
     * fragment, the view model comes from the store owner found by RecordUtils; otherwise it comes
     * from the activity. Either way, this fragment shares form state with the other screens using
     * that owner.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = requireArguments()
        groupName = arguments.getString("GroupName") ?: ""
        hostedInFragment = arguments.getBoolean("HostedInFragment")
        marginPx = AppUtils.dpToPx(requireContext(), 8f)
        viewModel =
            if (hostedInFragment) ViewModelProvider(RecordUtils.findViewModelStoreOwner(this)!!, factory)[TelsaNiaViewModel::class.java] else ViewModelProvider(requireActivity(),
                factory)[TelsaNiaViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.group_fragment, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Location updates start only if the first permission in the result was granted; otherwise
        // a toast explains why it is needed.
        if (requestCode == 10000) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                viewModel.locationLiveData.startListening()
            } else {
                Toast.makeText(requireContext(), R.string.perm_location_for_search, Toast.LENGTH_SHORT).show()
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both observers receive each schema. The first resets and loads the field definitions,
        // and GroupObserver builds the group views.
        viewModel.schemaLive.observe(viewLifecycleOwner, Observer { if (it != null) onFieldSelectedFromSchema(it) })
        // The page's group views are built from the schema's groups (GroupObserver kind 0).
        viewModel.schemaLive.observe(viewLifecycleOwner, GroupObserver(this, 0))

        // Clears focus from the focused field whenever the scroll view is touched. Returning false
        // lets the scroll view still handle the touch.
        scrollable.setOnTouchListener { _, _ ->
            requireActivity().currentFocus?.clearFocus()
            false
        }

        viewModel.mapResultLive.observe(viewLifecycleOwner, Observer { refreshFormAfterPhoneLookup(it) })
        // Replaces the file whose id matches the thumbnail result and copies the others. The new
        // list is stored under the result's view id.
        viewModel.identifyResult.observe(
            viewLifecycleOwner,
            ObserverAdapter<ThumbnailResult> {
                val mediaFiles = multimediaFilesByName[it.viewID]
                if (mediaFiles != null) {
                    val newMediaFiles = mediaFiles.map { mediaFile ->
                        if (mediaFile.id == it.multimediaFileViewData.id) {
                            it.multimediaFileViewData
                        } else {
                            mediaFile.copy()
                        }
                    }

                    val mediaFilesWithIds = IdListHelper.toArrayList(newMediaFiles)
                    multimediaFilesByName[it.viewID] = mediaFilesWithIds

                    val mapEntry = HashMap<String, Any>()
                    // The rebinding uses the selected multimedia field name, not the result's
                    // view id.
                    mapEntry[selectedMultimediaUiFieldName] = mediaFilesWithIds
                    uiFieldsByName[selectedMultimediaUiFieldName]?.let { field ->
                        updateViewWithValue(
                            field, mapEntry, true)
                    }
                }
            }
        )
    }

    fun onDialogDismissed() {

    }

    /**
     * The lookup fields of a chosen record and the extra data they are filled from; stored per
     * reference field in browserLookUpDataByName.
     */
    data class BrowserLookUpData(val lookUpFields: ArrayList<UIField>?, val additionalData: HashMap<String, Any>?)

}

/** Removes the stored values, files and lookup data of every field the group view shows. */
private fun GroupView.resetFieldValues(
    values: HashMap<String, Any?>,
    files: HashMap<String, CloudFile>,
    fileLists: HashMap<String, ArrayList<CloudFile>>,
    lookUpData: HashMap<String, GroupFragment.BrowserLookUpData>
) {
    val fieldViews = findViewById<LinearLayout>(R.id.groupViewContainer)
    for (k in 0 until fieldViews.childCount) {
        // Children that are not CustomView are skipped. Values are removed through FieldUtils, and
        // files, file lists and lookup data by field name.
        val field = (fieldViews.getChildAt(k) as? CustomView)?.uiField ?: continue
        FieldUtils.removeFieldValues(values, field)
        files.remove(field.name)
        fileLists.remove(field.name)
        lookUpData.remove(field.name)
    }
}
