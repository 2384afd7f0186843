/*
 * Backs a record add/edit form, holding the form's in-progress values, attached files and
 * constrained-map lookups in hash maps keyed by field name, and publishing every outcome to the UI
 * through LiveData. loadFromBundle reads the screen arguments into an EntityDataConfig and, when
 * the app's configuration is cached, gives the WorkFlowManagerImpl input processor its own copy of
 * the field map. Callbacks from pickers, cameras and location requests go back to that processor
 * only while a matching pending request is set. Constrained map fields are checked either by
 * searching records inside a geofence around the device location or by testing the device location
 * against a parent record's location. Many helpers read currentEntityArgs.value with !!, so it
 * must hold a value before they run.
 */
package telsania

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.core.net.toUri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import app.addedit.FaceLinkFragment
import app.addedit.FingerprintLinkFragment
import app.base.AppDispatchers
import app.base.BaseViewModel
import app.base.cloudFileFromUri
import app.base.cloudFileFromUriString
import app.base.normalizeRecords
import app.checkout.ParamCheckOut
import app.database.UserAppDao
import app.details.LoadFormUseCase
import app.details.LoadRecordDetailsUseCase
import app.event.ErrorResult
import app.event.Result
import app.event.SingleEvent
import app.event.SuccessResult
import app.event.UiState
import app.form.CheckCheckOutParamData
import app.form.CheckOutUseCase
import app.form.FieldUtils
import app.form.ParamSaveRecord
import app.form.SaveRecord
import app.form.SaveRecordList
import matching.AppMatchingUtil
import app.ui.util.getLocationField as getLocation
import app.repository.MainRepository
import app.search.SearchLayoutMapHierarchyRecords
import app.search.SearchLayoutMapRecordsUseCase
import app.search.SearchPagedLayoutMapHierarchyRecordsUseCase
import app.search.SearchRecord
import app.search.SearchRecordUseCase
import app.search.SearchRecordsExecutor
import app.session.AppDataCache
import app.session.PreferencesStore
import app.sync.model.ControlState
import app.sync.model.DefaultUserData
import app.sync.model.InputRequest
import app.sync.model.ParamWorkFlowData
import app.sync.model.RequestState
import app.sync.model.ResultState
import app.sync2.WorkFlowManagerImpl
import app.update.UpdateBiometricUseCase
import app.user.CheckExistingUser
import app.user.DetachUser
import app.workflow.AppUtils
import app.workflow.DateTimeUtils
import app.workflow.Logger
import app.workflow.WorkFlowProcessors as WorkFlowProcessor
import app.ui.util.distanceInMeters
import app.ui.util.getParentDisplayPicture
import app.ui.util.getParentTypeId
import app.ui.util.getTypeId
import app.ui.util.isValidLocation
import app.face.FaceIdentify
import app.face.FaceRegister
import app.face.FaceUpdate
import autosave.FieldValueEvent
import com.caltedor.android.R
import com.caltedor.android.bll.workflow.models.UIFieldMap
import com.caltedor.android.bll.workflow.models.UIFieldMapGroups
import com.caltedor.android.custom.paging.PagingItem
import com.caltedor.android.model.ApiResponse
import com.caltedor.android.model.ApiResponseExtra
import com.caltedor.android.model.AppConfigurationData
import com.caltedor.android.model.AppIdentificationNotFound
import com.caltedor.android.model.BaseApiResponse
import com.caltedor.android.model.BiometricData
import com.caltedor.android.model.CloudFile
import com.caltedor.android.model.ConstrainedMapResult
import com.caltedor.android.model.DefaultUserEntity
import com.caltedor.android.model.FaceData
import com.caltedor.android.model.GeoFenceArea
import com.caltedor.android.model.Group
import com.caltedor.android.model.Location
import com.caltedor.android.model.LocationLiveData
import com.caltedor.android.model.LocationNotInRadiusException
import com.caltedor.android.model.MultimediaFileViewData
import com.caltedor.android.model.ParamsUpdateBiometric
import com.caltedor.android.model.Records
import com.caltedor.android.model.UIField
import com.caltedor.android.model.UISchema
import com.caltedor.android.model.UserRecordViewModel
import com.caltedor.android.model.formview.FormViewTypeValue
import com.caltedor.android.model.getLocationBySplitting
import com.caltedor.datamodel.FingerData
import fingerprint.FingerPrintIdentifier
import fingerprint.FingerprintRegister
import fingerprint.FingerprintUpdate
import location.check.GeoFenceCheckUseCase as CheckLocationInGeoFence
import location.check.GeoFenceCheckParams as GeoFenceRequest
import java.io.Serializable
import java.util.Locale
import java.util.UUID
import thumbnail.ThumbnailInfoUseCase
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Most constructor dependencies are used only to build inputProcessor; the ones kept as properties
 * are called directly by the methods below. All asynchronous work is launched on the scope
 * inherited from BaseViewModel.
 */
class TelsaNiaViewModel(
    val context: Context,
    recordDetails: LoadRecordDetailsUseCase,
    appDao: UserAppDao,
    saveRecord: SaveRecord,
    saveRecordList: SaveRecordList,
    val searchRecord: SearchRecordUseCase,
    searchLayoutMapRecords: SearchLayoutMapRecordsUseCase,
    searchPagedLayoutMapHierarchyRecords: SearchPagedLayoutMapHierarchyRecordsUseCase,
    searchLayoutMapHierarchyRecords: SearchLayoutMapHierarchyRecords,
    val searchForm: LoadFormUseCase,
    checkCheckOutParamData: CheckCheckOutParamData,
    private val checkOut: CheckOutUseCase,
    val locationLiveData: LocationLiveData,
    private val locationInGeoFence: CheckLocationInGeoFence,
    private val fingerprintRegister: FingerprintRegister,
    private val faceRegister: FaceRegister,
    private val fingerprintUpdate: FingerprintUpdate,
    private val faceUpdate: FaceUpdate,
    private val updateBiometric: UpdateBiometricUseCase,
    val detachUser: DetachUser,
    val checkUserAvailable: CheckExistingUser,
    private val searchRecords: SearchRecordsExecutor,
    val getThumbnailInfo: ThumbnailInfoUseCase,
    val fingerPrintIdentify: FingerPrintIdentifier,
    val faceIdentify: FaceIdentify,
    spManager: PreferencesStore,
    mainRepository: MainRepository
) : BaseViewModel() {

    var hasPendingSave = false
    /**
     * Set to true by applyParentArgs once the parent record's values have been written into
     * fieldValues.
     */
    var parentApplied = false
    @JvmField var userRecord: UserRecordViewModel? = null
    @JvmField var defaultUser: DefaultUserEntity? = null
    var formState: DefaultUserData? = null
    /**
     * Reset to false by clearRecordData.
     */
    var isDirty = false
    /**
     * Assigned by loadFromBundle whenever the new config differs from currentEntityArgs;
     * onRecordSaved reads its isDirty flag, which loadFromBundle fills from the RecordSaveDisabled
     * argument.
     */
    var entityArgs: EntityDataConfig? = null
    var isBiometricPending = false
    /**
     * Used as the centre for new constrained searches when a field is cleared or a map selection
     * is cancelled.
     */
    var currentLocation: Location? = null
    var hostedInFragment: Boolean = false
    /**
     * The workflow's outstanding control request; uiControlInputGiven, imageCaptured and
     * recordSelected do nothing while it is null.
     */
    var pendingUiInput: ResultState.ParamResult? = null
    /**
     * The outstanding location request; locationResult does nothing while it is null.
     */
    var pendingLocation: ResultState.ParamOnly? = null
    /**
     * loadingState and inputResult are handed to inputProcessor below, so the processor publishes
     * its progress and results through them.
     */
    val loadingState = MutableLiveData<Boolean>()
    val inputResult = MutableLiveData<SingleEvent<ResultState>>()
    /**
     * Built once per view model and bound to scope; onCleared stops it.
     */
    val inputProcessor = WorkFlowManagerImpl(
        context,
        scope,
        inputResult,
        recordDetails,
        loadingState,
        checkOut,
        checkCheckOutParamData,
        appDao,
        saveRecord,
        saveRecordList,
        searchRecords,
        WorkFlowProcessor(context, searchRecords),
        mainRepository
    )
    /**
     * The maps below are keyed by field name. fieldValues also holds derived keys such as
     * "<name>LatLng", "ParentId", "EntityProfilePicture", "BiometricId" and the constrained keys
     * built by FieldUtils.
     */
    val nestedValues: HashMap<String, HashMap<String, Any?>> = HashMap()
    val recordLists: HashMap<String, ArrayList<ParamSaveRecord>> = HashMap()
    val fieldValues: HashMap<String, Any?> = HashMap()
    /**
     * One file per field, written by setDisplayPicture under "EntityProfilePicture".
     */
    val fieldFiles: HashMap<String, CloudFile> = HashMap()
    /**
     * A list of files per field, filled by addCloudFiles, addUrlFiles and addMultimediaFiles.
     */
    val fieldFileLists: HashMap<String, ArrayList<CloudFile>> = HashMap()
    /**
     * A single file per field, set by addUrlFile; a later call for the same field replaces the
     * earlier file.
     */
    val fieldFile: HashMap<String, CloudFile> = HashMap()
    val uiFieldLists: HashMap<String, ArrayList<UIField>> = HashMap()
    val uiFieldMap: HashMap<String, UIField> = HashMap()
    val uiFieldListMap: HashMap<String, ArrayList<UIField>> = HashMap()
    val stringLists: HashMap<String, ArrayList<String>> = HashMap()
    val toastMessage = MutableLiveData<SingleEvent<String>>()
    val errorEvent = MutableLiveData<SingleEvent<Exception>>()
    /**
     * The four register/update results are posted from coroutines with postValue, one per call of
     * the matching method.
     */
    val registerFingerprintResult = MutableLiveData<ApiResponseExtra<String, Records>>()
    val registerFaceResult = MutableLiveData<ApiResponseExtra<String, Records>>()
    val updateFingerprintResult = MutableLiveData<ApiResponseExtra<String, Records>>()
    val updateFaceResult = MutableLiveData<ApiResponseExtra<String, Records>>()
    /**
     * Drives schemaLive, groupsLive and rolesLive. Methods that read its value with !! throw a
     * NullPointerException if it has none yet.
     */
    val currentEntityArgs = MutableLiveData<EntityDataConfig>()
    /**
     * onRecordSaved decides between saveResult and saveEvent for a successful save.
     */
    val saveResult = MutableLiveData<SingleEvent<Result<ParamSaveRecord>>>()
    val saveEvent = MutableLiveData<SingleEvent<ParamSaveRecord>>()
    val searchResult = MutableLiveData<Result<Records>>()
    val checkOutResult = MutableLiveData<Result<String?>>()
    val uiEvent = MutableLiveData<SelectedParentData>()
    val isSaving = MutableLiveData<Boolean>()
    val locationEvent = MutableLiveData<ParamShowUIControlInputView>()
    val pendingFieldMap = HashMap<String, UIField>()
    /**
     * Resolves the cached schema for the current app and type; the !! throws when AppMatchingUtil
     * finds no app identification, and the result is null when either the app or the type has no
     * cached schema.
     */
    val schemaLive = Transformations.map(currentEntityArgs) { args ->
        val appId = AppMatchingUtil.getAppIdentification(args)!!
        AppDataCache.uiSchemaMap[appId]?.get(args.typeId?.toString() ?: "")
    }
    val recordResponseLive = MutableLiveData<RecordResponse>()
    /**
     * Each mapping below runs again whenever currentEntityArgs changes.
     */
    val groupsLive = Transformations.map(currentEntityArgs) { args -> AppMatchingUtil.getGroups(args) }
    val rolesLive = Transformations.map(currentEntityArgs) { args -> AppDataCache.roleMap[args.appIdentification] }
    /**
     * Only active roles are kept; the value is null when no roles are cached for the app.
     */
    val assignableRolesLive = Transformations.map(rolesLive) { roles -> roles?.filter { it.isActive } }
    /**
     * The per-view outcome of constrained location checks. A null result inside it, posted by
     * mapSelectionCancelled, means there was no current location to check.
     */
    val mapConstraintResult = MutableLiveData<LocationUpdateResult>()
    /**
     * The latest geofence search per view id. An entry in the Loading state keeps
     * validateConstrainedField from starting a second search for the same view.
     */
    val constrainedMapResults = HashMap<String, ConstrainedMapResult>()
    val autoSaveState = MutableLiveData<AutoSaveState>()
    val identifyResult = MutableLiveData<SingleEvent<ThumbnailResult>>()
    val faceIdentifyResponse = MutableLiveData<ApiResponse<Records>>()
    val fingerprintIdentifyResponse = MutableLiveData<ApiResponse<Records>>()
    val biometricData = BiometricData()
    val biometricIdLive = MutableLiveData<String>()
    val biometricEnabledLive = MutableLiveData<Boolean>()
    val biometricModuleName = MutableLiveData<String?>()
    /**
     * Created on first access, so the HostedInFragment argument is whatever hostedInFragment holds
     * at that moment; a later loadFromBundle call does not change it.
     */
    val recordListFragment by lazy {
        FaceLinkFragment().apply {
            arguments = Bundle().apply {
                putBoolean("HostedInFragment", hostedInFragment)
            }
        }
    }
    /**
     * Built the same way as recordListFragment, and it keeps the flag from its first access in the
     * same way.
     */
    val recordFormFragment by lazy {
        FingerprintLinkFragment().apply {
            arguments = Bundle().apply {
                putBoolean("HostedInFragment", hostedInFragment)
            }
        }
    }
    val updateBiometricResult = MutableLiveData<BaseApiResponse>()
    val stringApiResult = MutableLiveData<ApiResponse<String>>()
    val displayPictureLive = MutableLiveData<String>()
    val navigationLive = MutableLiveData<ExistingUser>()
    val groupLists: HashMap<String, ArrayList<Group>> = HashMap()
    val multimediaFiles: HashMap<String, MultimediaFileViewData> = HashMap()
    val appData = FormFieldData()
    /** The location results of the constrained map fields, handed on as the form's record data. */
    val recordDataLive = MutableLiveData<MutableLiveData<LocationUpdateResult>>()
    /** Each constrained map result once its search has finished. */
    val mapResultLive = MutableLiveData<ConstrainedMapResult>()

    /** The form's fields are registered by name, so field lookups find them. */
    fun ensureFieldsLoaded() {
        // A field already in uiFieldMap but missing from the view fields stays; a later field with
        // a name already present overwrites the earlier entry.
        appData.getViewFields().forEach { uiFieldMap[it.name] = it }
    }

    /**
     * Takes one of two paths. If no parent location is known for the field, or the parent type
     * differs from the field's constraint form type, it searches records inside a fence around the
     * given location. Otherwise it tests the given location against a fence around the parent's
     * location. Returns at once when there are no current args.
     */
    internal suspend fun validateConstrainedField(
        viewId: String,
        selectedUIField: UIField,
        location: Location
    ) {
        val params = currentEntityArgs.value ?: return
        // The first condition picks the search path; the else branch runs only when a parent
        // location is present and belongs to the constraint form type.
        if (!fieldValues.containsKey(
                FieldUtils.constrainedParentLocationKey(
                    selectedUIField
                )
            ) || fieldValues.getParentTypeId()
            != selectedUIField.constraintFormTypeId
        ) {
            val oldData: ConstrainedMapResult? = constrainedMapResults[viewId]
            // A search for this view is already running, so a second one is not started.
            if (oldData?.result is UiState.Loading) return
            // With no earlier result the distance falls back to 6, which passes the 5-metre check,
            // so the first call always searches. If the earlier centre is 3 m from the new
            // location the call returns here; at 8 m a new search starts.
            val distance = oldData?.geoFenceArea?.location?.distanceInMeters(location) ?: 6f
            if (distance <= 5) return
            val geoArea = GeoFenceArea(location, selectedUIField.constraintRadius)
            // The owner app id from the schema is used when it is present; otherwise the args' own
            // app id is used.
            val appMatchingUtil = AppMatchingUtil.getUiSchema(params)
            val filter = SearchRecord.ParamSearchRecordsInGeoFence(
                selectedUIField.constraintFormTypeId!!,
                selectedUIField.constraintFieldName!!,
                geoArea,
                AppMatchingUtil.getClientId(params),
                if (appMatchingUtil?.ownerAppId.isNullOrEmpty()) AppMatchingUtil.appIdOf(
                    params
                ) else appMatchingUtil?.ownerAppId!!
            )
            // The Loading entry is stored before the suspending search, so calls arriving during
            // the search stop at the Loading check above.
            val loadingState: UiState<ArrayList<PagingItem>> = UiState.Loading(null)
            val constrainedMapResult = ConstrainedMapResult(viewId, geoArea, loadingState)
            constrainedMapResults[viewId] = constrainedMapResult
            // normalizeRecords maps the raw search result to a Result, which becomes Success or
            // Error for the UI state.
            val result = searchRecords.execute(filter).normalizeRecords()
            val uiState = when (result) {
                is SuccessResult -> {
                    UiState.Success(result.data)
                }

                is ErrorResult -> {
                    UiState.Error(result.exception)
                }
            }
            val updatedResult = ConstrainedMapResult(viewId, geoArea, uiState)
            constrainedMapResults[viewId] = updatedResult
            // The finished result is also written into fieldValues, so it travels with the form
            // data.
            fieldValues[FieldUtils.constrainedLocationKey(selectedUIField)] = updatedResult
            mapResultLive.postValue(updatedResult)
            // Exactly one record in the fence is selected automatically. Zero or several matches
            // post the device location as a success, and an error posts the exception.
            if (result is SuccessResult && result.data.size == 1) {
                entitySelectedForMapConstrained(
                    viewId,
                    result.data[0],
                    selectedUIField.constraintFieldName!!
                )
            } else if (result is SuccessResult) {
                mapConstraintResult.postValue(LocationUpdateResult(viewId, SuccessResult(location)))
            } else if (result is ErrorResult) {
                mapConstraintResult.postValue(
                    LocationUpdateResult(
                        viewId,
                        ErrorResult(result.exception)
                    )
                )
            }
        } else {
            // Parent path: any cached search result for this view is dropped.
            constrainedMapResults.remove(viewId)

            // copyConstrainedValues is the method that stores a Location under this key.
            val foundItem =
                fieldValues[FieldUtils.constrainedParentLocationKey(selectedUIField)] as Location
            // An invalid parent location ends the call here, and nothing is posted.
            if (!foundItem.isValidLocation()) return
            val geoFenceArea = GeoFenceArea(foundItem, selectedUIField.constraintRadius)
            val result = checkCurrentLocationInGeoFence(viewId, location, geoFenceArea)
            if (result is SuccessResult) {
                // Once the location is inside the parent's fence, the search-result key is removed
                // and putLocation writes the coordinates and the address copied from the fence.
                fieldValues.remove(FieldUtils.constrainedLocationKey(selectedUIField))
                putLocation(result.data.viewID, result.data.location!!)
                mapConstraintResult.postValue(
                    LocationUpdateResult(
                        result.data.viewID,
                        SuccessResult(result.data.location)
                    )
                )
            } else if (result is ErrorResult) {
                mapConstraintResult.postValue(LocationUpdateResult(viewId, ErrorResult(result.exception)))
            }
        }
    }

    /**
     * Uses currentLocation, or else the centre of the field's last search; when neither exists it
     * returns and changes nothing. The cached entry is removed before the coroutine is launched,
     * so no earlier result for this field remains.
     */
    fun clearConstrainedLocation(field: UIField) {
        val fieldName = field.name
        val constraintMapResult = constrainedMapResults[fieldName]
        val location =
            currentLocation ?: constraintMapResult?.geoFenceArea?.location ?: return
        constrainedMapResults.remove(fieldName)
        scope.launch(block = ResetLoadingPlacesCoroutine(field, this, fieldName, location))
    }

    fun saveRecord() {
        scope.launch {
            // SaveRecordCoroutine runs on the default dispatcher and is given this view model.
            withContext(AppDispatchers.defaultDispatcher, SaveRecordCoroutine(this@TelsaNiaViewModel))
        }
    }

    /**
     * A success goes to saveEvent when entityArgs.isDirty is true and to saveResult otherwise; an
     * error always goes to saveResult; null is ignored. It uses setValue, so it must be called on
     * the main thread.
     */
    fun onRecordSaved(result: Result<ParamSaveRecord>?) {
        if (result is SuccessResult) {
            val data = result.data
            if (entityArgs?.isDirty == true) {
                saveEvent.value = SingleEvent(data)
            } else {
                saveResult.value = SingleEvent(SuccessResult(data))
            }
        } else if (result is ErrorResult) {
            saveResult.value = SingleEvent(result)
        }
    }

    fun setDisplayPicture(url: String) {
        scope.launch {
            // Nothing is stored when the URL equals the parent's display picture.
            if (fieldValues.getParentDisplayPicture() == url) {
                return@launch
            } else {
                // A valid URL is turned into a cloud file from the string; anything else is parsed
                // as a Uri first.
                val file = if (AppUtils.isValidUrl(url)) {
                    url.cloudFileFromUriString(context)
                } else {
                    val uri = Uri.parse(url)
                    uri.cloudFileFromUri(context)
                }
                // The URL and the file are stored under the same key, so values and files stay in
                // step.
                fieldValues["EntityProfilePicture"] = url
                fieldFiles["EntityProfilePicture"] = file

            }
        }
    }

    /**
     * For viewId "Home" at latitude 1.5 and longitude 2.25, it sets fieldValues["HomeLatLng"] =
     * "1.5,2.25" and fieldValues["Home"] to the address, or "" when the address is null.
     */
    fun putLocation(viewId: String, location: Location) {
        fieldValues["${viewId}LatLng"] =
            location.latitude.toString() + "," + location.longitude.toString()
        fieldValues[viewId] = location.address ?: ""
    }

    /**
     * Reads the fields that loadFromBundle filled from the parent arguments: id holds
     * ParentRecordId, label ParentRecordTypeId, description ParentDisplayName and parentId
     * ParentDisplayImage. copyConstrainedValues needs currentEntityArgs to be set.
     */
    fun applyParentArgs(it: EntityDataConfig) {
        fieldValues["ParentId"] = it.id ?: ""
        fieldValues["ParentTypeId"] = it.label ?: ""
        fieldValues["ParentDisplayName"] = it.description ?: ""
        fieldValues["ParentDisplayPicture"] = it.parentId ?: ""
        it.values?.let { values -> copyConstrainedValues(values) }
        parentApplied = true
    }

    /**
     * The event is sent on only when the pending request is in the ControlSelected state;
     * otherwise it is dropped. pendingUiInput is not cleared here.
     */
    fun uiControlInputGiven(param: FieldValueEvent) {
        scope.launch {
            val uiControlInput = pendingUiInput ?: return@launch
            val ref = uiControlInput.dataRef
            if (ref is ControlState.ControlSelected) {
                inputProcessor.fetchData(
                    RequestState.Selected(
                        InputRequest.UiControlInput(
                            uiControlInput.param,
                            param
                        )
                    )
                )
            }
        }
    }

    fun updateBiometricId(params: ParamsUpdateBiometric) {
        scope.launch {
            // setValue is called from inside the launched coroutine.
            updateBiometricResult.value = updateBiometric(params)
        }
    }

    /**
     * Wraps the arguments in UpdateFaceParam and posts the use case's result to updateFaceResult.
     */
    fun updateFace(
        faceTemplates: ArrayList<FaceData>,
        recordId: String,
        clientId: Long,
        appId: String
    ) {
        scope.launch {
            val params = FaceUpdate.UpdateFaceParam(
                faceTemplates,
                recordId,
                clientId,
                appId
            )
            updateFaceResult.postValue(faceUpdate.execute(params))
        }
    }

    /**
     * Works the same way for fingerprints, posting to updateFingerprintResult.
     */
    fun updateFingerprint(
        fingerprintList: ArrayList<FingerData>,
        recordId: String,
        clientId: Long,
        appId: String
    ) {
        scope.launch {
            val params = FingerprintUpdate.UpdateFingerParam(
                fingerprintList,
                recordId,
                clientId,
                appId
            )
            updateFingerprintResult.postValue(fingerprintUpdate.execute(params))
        }
    }

    override fun onCleared() {
        super.onCleared()
        inputProcessor.stop()
    }

    /**
     * Each file is marked type 1 and linked to fieldValues["id"] (or "" when absent) and to the
     * current type id. Files whose url is null or empty are skipped, and nothing is added when the
     * field has no list yet.
     */
    fun addCloudFiles(files: ArrayList<CloudFile>, field: UIField) {
        files.forEach { uri ->
            uri.cloudFileType = 1
            uri.recordID = fieldValues["id"]?.toString() ?: ""
            uri.recordTypeID = currentEntityArgs.value?.typeId
            val empty = uri.url?.isEmpty() ?: true
            if (!empty) {
                fieldFileLists[field.name]?.add(uri)
            }
        }
    }

    fun addUrlFile(url: String, field: UIField) {
        // Both branches assign a random UUID and use file type 11. A valid URL keeps the url
        // itself, while anything else is parsed as a Uri and stored by its path.
        val cloudFile = if (AppUtils.isValidUrl(url)) CloudFile(
            UUID.randomUUID().toString(),
            "",
            AppDataCache.currentApp?.id ?: "",
            AppDataCache.currentClient?.id ?: 0L,
            FieldUtils.getFileName(url.toUri(), context),
            FieldUtils.getFileName(url.toUri(), context),
            FieldUtils.resolveMimeType(url.toUri(), context),
            FieldUtils.getUriExtension(url.toUri()),
            FieldUtils.getFileSizeKb(url.toUri(), context),
            11,
            url,
            createDate = DateTimeUtils.getCurrentUtcDate(),
            createdBy = AppDataCache.currentUser?.id ?: ""
        ) else {
            val uri = Uri.parse(url)
            CloudFile(
                UUID.randomUUID().toString(),
                "",
                AppDataCache.currentApp?.id ?: "",
                AppDataCache.currentClient?.id ?: 0L,
                FieldUtils.getFileName(uri, context),
                FieldUtils.getFileName(uri, context),
                FieldUtils.resolveMimeType(uri, context),
                FieldUtils.getUriExtension(uri),
                FieldUtils.getFileSizeKb(uri, context),
                11,
                filePath = uri.path,
                createDate = DateTimeUtils.getCurrentUtcDate(),
                createdBy = AppDataCache.currentUser?.id ?: ""

            )
        }
        // Set again after construction, together with the record links shared by both branches.
        cloudFile.cloudFileType = 11
        cloudFile.recordID = fieldValues["id"]?.toString() ?: ""
        cloudFile.recordTypeID = currentEntityArgs.value?.typeId
        fieldFile[field.name] = cloudFile
    }

    /** The media a multimedia control shows are kept as the field's files. */
    fun putMultimediaFiles(files: ArrayList<MultimediaFileViewData>, field: UIField) =
        addUrlFiles(ArrayList(files.map { it.url }), field)

    /**
     * Unlike addCloudFiles, this creates the field's list when it is missing and appends to it.
     */
    fun addUrlFiles(urls: ArrayList<String>, field: UIField) {
        urls.forEach { url ->
            val cloudFile = if (AppUtils.isValidUrl(url)) url.cloudFileFromUriString(context)
            else Uri.parse(url).cloudFileFromUri(context)
            cloudFile.cloudFileType = 1
            cloudFile.recordID = fieldValues["id"]?.toString() ?: ""
            cloudFile.recordTypeID = currentEntityArgs.value?.typeId
            val fieldName = field.name
            val fileList = fieldFileLists[field.name] ?: ArrayList()
            fileList.add(cloudFile)
            fieldFileLists[fieldName] = fileList
        }

    }

    /**
     * On success it copies the fence's address onto the passed-in location object and returns it
     * with the view id. On failure it builds a new exception that keeps the distance from the use
     * case's exception and adds a message and the view id.
     */
    suspend fun checkCurrentLocationInGeoFence(
        viewId: String, location: Location, geoFenceArea: GeoFenceArea
    ): Result<LocationResult2> {
        when (val result = locationInGeoFence(
            GeoFenceRequest(location, geoFenceArea)
        ) as Result<*>) {
            is SuccessResult -> {
                location.address = geoFenceArea.location.address
                return SuccessResult(LocationResult2(viewId, location))
            }

            is ErrorResult -> {
                // The exception from the use case is read as LocationNotInRadiusException to get
                // its distance.
                val it = result.exception as LocationNotInRadiusException
                val exception = LocationNotInRadiusException(
                    "current location $location  not in geo area $geoFenceArea",
                    it.distance,
                    viewId
                )
                return ErrorResult(exception)
            }
        }
    }

    /**
     * Looks up the schema by the current app and the record's type; if none is cached, an
     * ErrorResult with an IllegalArgumentException is posted and the check-out is not run.
     */
    fun checkOutRecord(record: PagingItem, selectedLocation: Location?) {
        scope.launch {
            val it = AppDataCache.uiSchemaMap[currentEntityArgs.value?.appIdentification]
                ?.get(record.getTypeId())
            if (it == null) {
                checkOutResult.postValue(ErrorResult(IllegalArgumentException()))
                return@launch
            }
            val params = ParamCheckOut(
                record,
                selectedLocation,
                it.fields
            )
            checkOutResult.postValue(
                checkOut.execute(
                    params
                )
            )
        }
    }

    /**
     * Runs on the default dispatcher, which is why results are posted. It needs a cached search
     * for the view with a fence and an item holding "<fieldName>LatLng". A new fence of the same
     * radius is centred on the item, and the earlier search centre is tested against it.
     */
    fun entitySelectedForMapConstrained(viewID: String, item: PagingItem, fieldName: String) {
        scope.launch(context = AppDispatchers.defaultDispatcher) {
            val constrainedResult = constrainedMapResults[viewID] ?: return@launch
            val geoArea = constrainedResult.geoFenceArea ?: return@launch
            if (!item.containsKey("${fieldName}LatLng")) return@launch
            val location = geoArea.location
            val geoFenceArea =
                GeoFenceArea(item.getLocation(fieldName)!!, geoArea.radius)
            val result = checkCurrentLocationInGeoFence(viewID, location, geoFenceArea)
            mapConstraintResult.postValue(
                when (result) {
                    is SuccessResult -> {
                        // putLocation writes the item's viewID with the location that the check
                        // returned.
                        putLocation(result.data.viewID, result.data.location!!)
                        LocationUpdateResult(viewID, SuccessResult(location))

                    }

                    is ErrorResult -> {
                        val exception = result.exception
                        if (exception is LocationNotInRadiusException) {
                            val distance = exception.distance
                            // Below 1000 the metre string gets the whole number, so 250.7 shows as
                            // 250. From 1000 upward the value divided by 1000 goes to the
                            // kilometre string.
                            val message = if (distance < 1000) {
                                context.getString(R.string.away_from_selected_place, distance.toInt())
                            } else {
                                context.getString(R.string.away_from_selected_place_km, distance / 1000)

                            }
                            toastMessage.postValue(SingleEvent(message))
                        }
                        LocationUpdateResult(viewID, ErrorResult(result.exception))

                    }
                }
            )
        }
    }

    /**
     * Returns the name and radius of the first field in the current schema whose constraint form
     * type matches, or null when there is no schema or no match.
     */
    fun findConstraintData(typeId: String): MapConstraintData? {
        return schemaLive.value?.fields?.firstOrNull { it1 -> it1.constraintFormTypeId == typeId }
            ?.let {
                MapConstraintData(
                    it.name,
                    it.constraintRadius
                )
            }
    }

    fun getTimeoutMillis(): Long {
        val args = currentEntityArgs.value!!
        // The stored preference value is scaled by 1000, so 30 gives 30000.
        val timeout = FieldUtils.getPreferenceIntValue(
            AppDataCache.AppIdentification(
                AppMatchingUtil.getClientId(args),
                AppMatchingUtil.getAppId(args)!!
            ),
            AppMatchingUtil.getAppId(args) ?: ""
        ) * 1000L
        return timeout
    }

    fun createFingerprintIntent(): Intent {
        return Intent().apply {
            Logger.info("__AddEditViewModel__", "Device: ${Build.DEVICE}")
            // The model is lowercased with Locale.ENGLISH, so the match does not depend on the
            // device language. "c71" and "handheld" pick the first plugin action, and every other
            // model gets the second. Both carry the session id and ACTION_ID "Capture".
            when (Build.MODEL.lowercase(Locale.ENGLISH)) {
                "c71",
                "handheld" -> {
                    action = "com.caltedor.chainwayplugin.finger_grab"
                    putExtra("SESSION_ID", AppDataCache.sessionId)
                }

                else -> {
                    action = "com.caltedor.secugenplugin.finger_grab"
                    putExtra("SESSION_ID", AppDataCache.sessionId)
                }
            }
            putExtra("ACTION_ID", "Capture")
        }
    }

    /**
     * Uses the current args' client and app; the !! calls throw when there are no args or no app
     * id.
     */
    fun getSchema(typeId: String): UISchema? {
        val it = currentEntityArgs.value!!
        val appId = AppDataCache.AppIdentification(
            AppMatchingUtil.getClientId(it),
            AppMatchingUtil.getAppId(it)!!
        )
        return AppDataCache.uiSchemaMap[appId]?.get(typeId)
    }

    /**
     * The captured file is sent on only when the pending request is Cancelled or Refreshing; in
     * any other state it is ignored.
     */
    fun imageCaptured(filePath: String) {
        scope.launch {
            val uiControlInput = pendingUiInput ?: return@launch
            when (uiControlInput.dataRef) {
                is ControlState.Cancelled, is ControlState.Refreshing -> {
                    inputProcessor.fetchData(
                        RequestState.Selected(
                            InputRequest.FileInput(
                                uiControlInput.param,
                                filePath
                            )
                        )
                    )
                }

                else -> Unit
            }
        }

    }

    /**
     * Missing arguments fall back to "", false, 0 or null. The parsed values are stored in
     * EntityDataConfig fields under other names: name holds RecordId, viewId LinkedItemId,
     * tableName LinkedItemTypeId, layoutName LinkedItemValue, isHidden isSelsaRio, isLocked
     * isCheckOut, isDirty RecordSaveDisabled and lastError ParentReferenceField.
     */
    fun loadFromBundle(arguments: Bundle?, hostedInFragment: Boolean) {
        this.hostedInFragment = hostedInFragment
        val schemaId = arguments?.getString("SchemaTypeId") ?: ""
        val recordId = arguments?.getString("RecordId")
        val recordBiometricId = arguments?.getString("RecordBiometricId")
        val isEdit = arguments?.getBoolean("isEdit", false) ?: false
        val isCheckOut = arguments?.getBoolean("isCheckOut", false) ?: false
        val isSelsaRio = arguments?.getBoolean("isSelsaRio", false) ?: false
        val parentRecordId = arguments?.getString("ParentRecordId")
        val parentRecordType = arguments?.getString("ParentRecordTypeId")
        val parentRecordName = arguments?.getString("ParentDisplayName")
        val parentRecordImage = arguments?.getString("ParentDisplayImage")
        // A missing entry becomes null; the map casts are unchecked.
        val parentsAdditional = arguments?.getSerializable("ParentAdditional") as HashMap<String, Any?>?
        val linkedItemId = arguments?.getString("LinkedItemId")
        val linkedItemTypeId = arguments?.getString("LinkedItemTypeId")
        val linkedItemValue = arguments?.getString("LinkedItemValue")
        val additional =
            arguments?.getSerializable("Additional") as HashMap<String, Any?>?
        val extraParams =
            arguments?.getSerializable("ScheduleAdditional") as HashMap<String, Any?>?
        val metadata = arguments?.getSerializable("EditAdditional") as HashMap<String, Any?>?
        val isReadOnly = arguments?.getBoolean("PromptBrowseControl", false) ?: false
        val isRequired = arguments?.getBoolean("IsMultiSelectorForm", false) ?: false
        val isVisible = arguments?.getBoolean("HideParentSelection", false) ?: false
        // Bundle.getLong returns 0 for a missing key, the same as the fallback.
        val clientId = arguments?.getLong("ClientId") ?: 0L
        val appId = arguments?.getString("AppId") ?: ""
        val formViewTypeValue = arguments?.getParcelable<FormViewTypeValue>("FormViewTypeValue")
        val recordSaveDisabled = arguments?.getBoolean("RecordSaveDisabled", false) ?: false
        val lastError = arguments?.getString("ParentReferenceField")
        val entityArgs =
            EntityDataConfig(
                isEdit = isEdit,
                typeId = schemaId,
                AppDataCache.AppIdentification(clientId, appId)
            ).apply {
                name = recordId
                id = parentRecordId
                label = parentRecordType
                description = parentRecordName
                parentId = parentRecordImage
                values = parentsAdditional
                this.viewId = linkedItemId
                tableName = linkedItemTypeId
                layoutName = linkedItemValue
                fieldValues = additional
                this.extraParams = extraParams
                this.metadata = metadata
                this.isReadOnly = isReadOnly
                this.isRequired = isRequired
                this.isVisible = isVisible
                viewType = formViewTypeValue
                this.isHidden = isSelsaRio
                this.isLocked = isCheckOut
                this.isDirty = recordSaveDisabled
                this.lastError = lastError
            }

        // A non-empty biometric id is stored in both biometricData and fieldValues, and
        // renewRequired is set to false.
        if (!recordBiometricId.isNullOrEmpty()) {
            biometricData.biometricId = recordBiometricId
            biometricData.renewRequired = false
            fieldValues["BiometricId"] = recordBiometricId.toString()
        }
        // When the new config equals the current one, the workflow is not set up again. The
        // comparison is made against currentEntityArgs, while the new config is stored in
        // entityArgs.
        if (currentEntityArgs.value != entityArgs) {
            this.entityArgs = entityArgs
            val appRef = entityArgs.appIdentification
            val appConfig = AppDataCache.appConfigurationMap[appRef]
            if (appConfig != null) {
                // Copy the cached field map so the workflow gets its own instance
                val fieldMapGroups = AppDataCache.uiFieldMap[appRef]?.let { appFieldMap ->
                    UIFieldMapGroups().also { uiFieldMapGroups ->
                        for (entry in appFieldMap.entries) {
                            // Each group gets a new UIFieldMap filled entry by entry from the
                            // cached group.
                            UIFieldMap().also { uiFieldMap ->
                                for (e in entry.value.entries) {
                                    uiFieldMap[e.key] = e.value
                                }
                            }.let {
                                uiFieldMapGroups.put(entry.key, it)
                            }
                        }
                    }
                }
                // The !! throws when a configuration is cached for the app but its field map is
                // not.
                val cloneData = AppConfigurationData(appConfig, fieldMapGroups!!)
                val workFlowData = ParamWorkFlowData(entityArgs, cloneData)
                inputProcessor.setListener(workFlowData)
            } else {
                // App identification failure: missing app config
                Logger.error(
                    "TelsaNiaViewModel",
                    "app identification not found for:" + entityArgs.appIdentification
                )
                // A missing configuration is reported as AppIdentificationNotFound, and the input
                // processor gets no listener.
                errorEvent.postValue(SingleEvent(AppIdentificationNotFound(entityArgs.appIdentification)))
            }

        }
    }

    /**
     * Unlike addUrlFiles, this first replaces the field's list with an empty one, so earlier files
     * for the field are discarded.
     */
    fun addMultimediaFiles(files: ArrayList<MultimediaFileViewData>, field: UIField) {
        fieldFileLists[field.name] = ArrayList()
        files.forEach {
            val cloudFile = if (AppUtils.isValidUrl(it.url)) it.url.cloudFileFromUriString(context)
            else Uri.parse(it.url).cloudFileFromUri(context)
            cloudFile.cloudFileType = 1
            cloudFile.recordID = fieldValues["id"]?.toString() ?: ""
            cloudFile.recordTypeID = currentEntityArgs.value?.typeId
            fieldFileLists[field.name]?.add(cloudFile)
        }
    }

    /**
     * True only when the schema for recordTypeId has a mandatory field of control type 35 and the
     * current args' schema has autosave enabled. The two schemas may be different ones.
     */
    fun isSignatureRequired(recordTypeId: String?): Boolean {
        if (recordTypeId.isNullOrEmpty()) return false
        val args = currentEntityArgs.value!!
        val appId = AppDataCache.AppIdentification(
            AppMatchingUtil.getClientId(args),
            AppMatchingUtil.getAppId(args)!!
        )
        val signatureControl =
            AppDataCache.uiSchemaMap[appId]?.get(recordTypeId)?.fields?.firstOrNull {
                it.controlType == 35 && it.mandatory
            }
        val isAutoSaveEnabled =
            currentEntityArgs.value?.let { AppMatchingUtil.getUiSchema(it)?.isAutoSaveEnabled } == true
        return isAutoSaveEnabled && signatureControl != null
    }

    /**
     * Requires both the biometric flag on the schema for recordTypeId and
     * biometricIdentificationRequired on the current args' schema; a null or empty type id gives
     * false.
     */
    fun isBiometricRequired(recordTypeId: String?): Boolean {
        if (recordTypeId.isNullOrEmpty()) return false
        val args = currentEntityArgs.value!!
        val appId = AppDataCache.AppIdentification(
            AppMatchingUtil.getClientId(args),
            AppMatchingUtil.getAppId(args)!!
        )
        val isBiometricEnabled =
            AppDataCache.uiSchemaMap[appId]?.get(recordTypeId)?.isBiometricEnabled
                ?: false
        return if (isBiometricEnabled) {
            currentEntityArgs.value?.let { AppMatchingUtil.getUiSchema(it)?.biometricIdentificationRequired } == true
        } else {
            return false
        }
    }

    /**
     * The same test as isSignatureRequired, with control type 43 in place of 35.
     */
    fun isCameraRequired(recordTypeId: String?): Boolean {
        if (recordTypeId.isNullOrEmpty()) return false
        val args = currentEntityArgs.value!!
        val appId = AppDataCache.AppIdentification(
            AppMatchingUtil.getClientId(args),
            AppMatchingUtil.getAppId(args)!!
        )
        val cameraControl =
            AppDataCache.uiSchemaMap[appId]?.get(recordTypeId)?.fields?.firstOrNull {
                it.controlType == 43 && it.mandatory
            }
        val isAutoSaveEnabled =
            currentEntityArgs.value?.let { AppMatchingUtil.getUiSchema(it)?.isAutoSaveEnabled } == true
        return isAutoSaveEnabled && cameraControl != null
    }

    fun locationResult(result: Result<Location>) {
        scope.launch {
            // The result is sent on with the pending request's param; it is ignored when nothing
            // is pending.
            val location = pendingLocation ?: return@launch
            inputProcessor.fetchData(RequestState.LocationLoaded(location.param, result))
        }
    }

    /**
     * Removes the cached search and all four value keys for the field, then checks again from
     * currentLocation, or posts a null result when there is none.
     */
    fun mapSelectionCancelled(viewID: String, constrainField: UIField) {
        scope.launch {
            constrainedMapResults.remove(viewID)
            fieldValues.remove("${constrainField.name}LatLng")
            fieldValues.remove(constrainField.name)
            fieldValues.remove(
                FieldUtils.constrainedLocationKey(
                    constrainField
                )
            )
            fieldValues.remove(
                FieldUtils.constrainedParentLocationKey(
                    constrainField
                )
            )
            val location = currentLocation
            if (location != null) {
                validateConstrainedField(viewID, constrainField, location)
            } else {
                mapConstraintResult.postValue(LocationUpdateResult(viewID, null))
            }
        }
    }

    /**
     * For each field in the current type's flat list whose constraint field appears in pair, the
     * parent's value is copied under this form's keys. For field "Site" constrained on "Depot"
     * with pair keys "Depot", "DepotLatLng" and "DepotReferenceId", the constrained parent key
     * gets the parsed location with address set to pair["Depot"], and "SiteReferenceId" gets
     * pair["DepotReferenceId"].
     */
    fun copyConstrainedValues(pair: HashMap<String, Any?>) {
        val appId = AppDataCache.AppIdentification(
            AppMatchingUtil.getClientId(currentEntityArgs.value!!),
            AppMatchingUtil.getAppId(currentEntityArgs.value!!)!!
        )
        val list =
            AppDataCache.uiFieldFlatListMap[appId]?.get(currentEntityArgs.value?.typeId!!)
        list?.forEach {
            if (pair.containsKey(it.constraintFieldName)) {
                val required = pair[it.constraintFieldName]?.toString() ?: ""
                val constraintKey = FieldUtils.constrainedParentLocationKey(it)
                val latLngKey = "${it.constraintFieldName}LatLng"
                if (pair.containsKey(latLngKey)) {
                    val latLng = pair[latLngKey]?.toString() ?: ""
                    // When the LatLng string cannot be turned into a location, Location(0.0, 0.0)
                    // is stored instead.
                    fieldValues[constraintKey] = latLng.getLocationBySplitting()?.apply {
                        address = required
                    } ?: Location(0.0, 0.0)
                } else {
                    // Without a LatLng entry, the plain value is stored under the field's own
                    // name.
                    fieldValues[it.name] = required
                }
                val barcodeFormatKey = "${it.name}BarcodeFormat"
                val keyBarcodeFormatKey = "${it.constraintFieldName}BarcodeFormat"
                if (pair.containsKey(keyBarcodeFormatKey)) {
                    val keyBarcodeFormat = pair[keyBarcodeFormatKey] ?: ""
                    fieldValues[barcodeFormatKey] = keyBarcodeFormat
                }
                val referenceKey = "${it.name}ReferenceId"
                val referenceIdKey = "${it.constraintFieldName}ReferenceId"
                if (pair.containsKey(referenceIdKey)) {
                    val referenceId = pair[referenceIdKey] ?: ""
                    fieldValues[referenceKey] = referenceId

                }
            }
        }
    }

    /**
     * fieldFile, nestedValues, recordLists, constrainedMapResults, multimediaFiles and
     * pendingFieldMap are left as they are.
     */
    fun clearRecordData() {
        fieldValues.clear()
        fieldFiles.clear()
        fieldFileLists.clear()
        uiFieldLists.clear()
        uiFieldMap.clear()
        uiFieldListMap.clear()
        stringLists.clear()
        userRecord = null
        defaultUser = null
        isDirty = false
    }

    fun recordSelected(item: PagingItem?) {
        scope.launch {
            val uiControlInput = pendingUiInput ?: return@launch
            val ref = uiControlInput.dataRef
            // Only a request in the ListLoaded state accepts the selection; the list's title is
            // passed on with it, and item may be null.
            if (ref !is ControlState.ListLoaded) {
                return@launch
            }
            val title = ref.title
            inputProcessor.fetchData(RequestState.PagedLoaded(uiControlInput.param, title, item))
        }
    }

    /**
     * Wraps the arguments in RegisterFaceParam and posts the use case's result to
     * registerFaceResult.
     */
    fun registerFace(
        faceTemplates: ArrayList<FaceData>,
        recordId: String,
        clientId: Long,
        appId: String
    ) {
        scope.launch {
            val params = FaceRegister.RegisterFaceParam(
                faceTemplates,
                recordId,
                clientId,
                appId
            )
            registerFaceResult.postValue(faceRegister.execute(params))
        }
    }

    /**
     * Works the same way for fingerprints, posting to registerFingerprintResult.
     */
    fun registerFingerprint(
        fingerprintList: ArrayList<FingerData>,
        recordId: String,
        clientId: Long,
        appId: String
    ) {
        scope.launch {
            val params = FingerprintRegister.RegisterFingerParam(
                fingerprintList,
                recordId,
                clientId,
                appId
            )
            registerFingerprintResult.postValue(fingerprintRegister.execute(params))
        }
    }

    /**
     * count is declared in the body, so by Kotlin's data class rules it is left out of equals,
     * hashCode, toString and copy.
     */
    data class RecordResponse(val record: HashMap<String, Any?>?, val user: HashMap<String, Any?>?) {
        var count: Int = 0
    }

    /**
     * runSelsaRio is true unless it is given.
     */
    data class AutoSaveState(
        val message: String, val state: Int, val runSelsaRio: Boolean = true
    )

    /**
     * The value that findConstraintData returns: the matching field's name and constraint radius.
     */
    data class MapConstraintData(val fieldName: String, val constraintRadius: Double) :
        Serializable


}
