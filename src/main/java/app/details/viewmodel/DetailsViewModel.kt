/*
 * Holds the state of one record's details screen and publishes it through LiveData. initiate
 * resolves the schema, style, permissions, groups, child forms and linked forms from AppDataCache,
 * then searchForDetails loads the record and updateView turns it into ContentItem rows, menu data
 * and child counts. Field edits go through updateUiControlInput, tryUpdateRecord and updateRecord,
 * which recompute formula fields, send only changed values and re-render from the returned record.
 * loadingState is a busy flag shared by edits and multi-selector refreshes: while it is true, a
 * new edit is rejected with RecordIsUpdatingException. initiate must run first, because most
 * members read paramViewDetails with !! or the lateinit properties it assigns.
 */
package app.details.viewmodel

import android.content.Context
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.AppDispatchers
import app.base.BaseViewModel
import app.base.cloudFileFromUri
import app.base.AppUtilsKt.cloudFileFromUriString
import base.combineLiveData
import app.base.isResponseSuccessful
import app.base.toJson
import app.checkout.ParamCheckOutAction
import app.details.DetailsMenuOptionData
import app.details.GetDetailsMenuOptionData
import app.details.DocumentFabOptionsUseCase
import app.details.FragmentData
import app.details.GetLinkedFormInfoUseCase
import app.details.GroupFieldsUseCase
import app.details.LoadRecordDetailsUseCase
import app.details.ParamDetailsView
import app.details.ParamGetDetailsMenuOptionData
import app.details.SearchMultiSelectorItems
import app.details.TabLayoutViewParams
import app.details.ViewDetailsFabOptionsUseCase
import app.event.ErrorResult
import app.event.Result
import app.event.SingleEvent
import app.event.SuccessResult
import app.form.DeleteRecordUseCase
import app.form.GetRecordModifyPermissionsUseCase
import app.form.ParamRecordModifyPermission
import app.form.ParamUpdateRecord
import app.form.RecordModifyPermissions
import app.form.UpdateRecordUseCase
import app.form.UpdateRecordsStatusUseCase
import app.form.UploadUIControlFilesUseCase
import app.search.SearchRecordsExecutor
import app.session.AppDataCache
import app.session.AppDataCache.AppIdentification
import app.sync.SyncManager
import app.ui.controls.ParamViewDetails
import app.ui.state.ContentItem
import app.ui.util.buildDisplayName
import app.ui.util.copyAggregation
import util.distinctById
import app.ui.util.filterNamedAggregations
import app.ui.util.getEntityProfilePicture
import app.ui.util.getFirstListString
import app.ui.util.getRecordId
import app.ui.util.getRecordVersion
import app.ui.util.getTypeId
import app.ui.util.hasReferenceField
import app.ui.util.hasRolePrivilege
import app.ui.util.getRecordDetailError
import app.upload2.UploadCloudFile
import app.user.DetachUser
import app.workflow.AppUtils
import app.workflow.FormulaCalculatorImpl
import app.workflow.IdentifyResult
import app.workflow.Logger
import app.workflow.RecordLoader
import autosave.FieldValueEvent
import com.caltedor.android.R
import com.caltedor.android.custom.paging.PagingRecord
import com.caltedor.android.custom.paging.PagingItem
import com.caltedor.android.model.Aggregation
import com.caltedor.android.model.ApiResponse
import com.caltedor.android.model.CircularExpressionFoundException
import com.caltedor.android.model.CloudFile
import com.caltedor.android.model.FabOption
import com.caltedor.android.model.Group
import com.caltedor.android.model.LinkedItem
import com.caltedor.android.model.LinkedItemData
import com.caltedor.android.model.LocationLiveData
import com.caltedor.android.model.MultimediaFileViewData
import com.caltedor.android.model.NotFoundException
import com.caltedor.android.model.ParamGetLinkedItems
import com.caltedor.android.model.ParamRecordDetail
import com.caltedor.android.model.ParamSyncRecordDetailNotification
import com.caltedor.android.model.ParamUpdateStatus
import com.caltedor.android.model.EnumCollection
import app.ui.util.getStatus
import com.caltedor.android.model.RecordDetail
import com.caltedor.android.model.RecordIsUpdatingException
import com.caltedor.android.model.RecordRolePrivilege
import com.caltedor.android.model.RecordViewItem
import com.caltedor.android.model.SameRecordFoundException
import com.caltedor.android.model.ScheduleActionData
import com.caltedor.android.model.UIField
import com.caltedor.android.model.UISchema
import com.caltedor.android.model.styles.DetailStyle
import com.caltedor.android.model.styles.RecordDetailsStyleType
import com.caltedor.android.model.thumbnail.ThumbnailInfo
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import java.math.BigDecimal
import java.util.Date
import thumbnail.ThumbnailInfoUseCase

/**
 * The injected use cases are called like functions from coroutines launched on scope, for example
 * loadEntity(param) and updateRecord(param). Several helper coroutines, such as
 * deleteRecordCoroutine and FabOptionDataCoroutine, receive this view model itself.
 */
class DetailsViewModel(
    val context: Context,
    private val syncManager: SyncManager,
    private val getDetailsViewData: GroupFieldsUseCase,
    val loadEntity: LoadRecordDetailsUseCase,
    val getViewDetailsFabOptions: ViewDetailsFabOptionsUseCase,
    val uploadCloudFile: UploadCloudFile,
    val deleteRecord: DeleteRecordUseCase,
    private val updateRecordsStatus: UpdateRecordsStatusUseCase,
    val getThumbnailInfo: ThumbnailInfoUseCase,
    private val getTabLayoutViewData: DocumentFabOptionsUseCase,
    val getDetailsMenuOptionData: GetDetailsMenuOptionData,
    private val getRecordModifyPermissions: GetRecordModifyPermissionsUseCase,
    val detachUser: DetachUser,
    private val updateRecord: UpdateRecordUseCase,
    val uploadUIControlFiles: UploadUIControlFilesUseCase,
    val searchMultiSelectorItems: SearchMultiSelectorItems,
    val searchRecords: SearchRecordsExecutor,
    private val getLinkedItems: GetLinkedFormInfoUseCase,
    locationLiveData: LocationLiveData
) : BaseViewModel() {
    /**
     * Set by initiate, which compares it with the incoming params to skip a repeat setup. The
     * getters below dereference it with !!, so reading them before initiate throws
     * NullPointerException.
     */
    var paramViewDetails: ParamViewDetails? = null
    /**
     * Key into the AppDataCache maps, built in initiate from the params' clientId and appId.
     */
    lateinit var appIdentification: AppIdentification
        private set
    /**
     * Assigned in initiate. When the schema is not found, initiate posts errorEvent and returns
     * before this is set.
     */
    lateinit var schema: UISchema
        private set
    /**
     * Chosen in initiate from schema.detailsStyleEnum. Its bodyStyle.hasChild decides whether
     * linked items, the schedule option and fab options apply.
     */
    lateinit var formDetailsStyle: DetailStyle
    /**
     * Looked up per form in initiate and handed to ParamDetailsView when rows are built.
     */
    private var recordRolePrivilege: RecordRolePrivilege? = null
    /**
     * Together with paramViewDetails, this forms the key that initiate compares. When it is false,
     * initiate skips child forms, tabs and schedule visibility.
     */
    private var editEnabled: Boolean = false
    var hasSchedule = false
    /**
     * Computed in initiate once fabOptions is filled. It is passed as needToAddBottomEmptyView
     * when rows are built.
     */
    var hasFabOptions = false
    /**
     * Raw permissions from the use case, used for the menu option data. It stays null until the
     * coroutine in initiate fetches it, and while it is null updateView publishes no
     * scheduleResult.
     */
    var permissions: RecordModifyPermissions? = null
    /**
     * Copy of permissions used for row rendering, in which edit is forced off by
     * params.disableEdit.
     */
    private var schemaPermissions: RecordModifyPermissions? = null
    /**
     * Built in initiate's coroutine. Until then it is null, so updateRecord sends no formula
     * results.
     */
    private var expressionEvaluator: RecordLoader? = null
    /**
     * Groups of this form that have a non-empty field view. Assigned synchronously in initiate; an
     * empty list is used when the cache has none.
     */
    private lateinit var groups: ArrayList<Group>
    /**
     * Permitted child schemas, filled only on initiate's edit path. It also excludes the same ids
     * from linkedItemDatas.
     */
    private var childSchemas: ArrayList<UISchema>? = null
    private var linkedItemDatas: ArrayList<LinkedItemData>? = null
    /**
     * Fetched in searchForDetails only when editing is enabled and the body style has children.
     */
    private var linkedItems: ArrayList<LinkedItem>? = null
    var scheduleActionData: ScheduleActionData? = null
    /**
     * Filled synchronously in initiate through runBlocking, before hasFabOptions is computed.
     */
    val fabOptions = MutableLiveData<ArrayList<FabOption>>()
    val recordDetail = MutableLiveData<SingleEvent<ParamSearchActivity>>()
    val detailsResult = MutableLiveData<SingleEvent<ParamAuditLogPage>>()
    val entityEvent = MutableLiveData<SingleEvent<ParamCheckOutAction>>()
    /**
     * Receives load failures and the missing-schema error.
     */
    val errorEvent: MutableLiveData<SingleEvent<Exception>> = MutableLiveData()
    /**
     * Receives edit failures, rejections while busy, same-data rejections and rendering errors
     * from updateView.
     */
    val updateError: MutableLiveData<SingleEvent<Exception>> = MutableLiveData()
    /**
     * searchForDetails posts 0 here after a successful render that produced at least one row.
     */
    val positionEvent: MutableLiveData<SingleEvent<Int>> = MutableLiveData()
    /**
     * Current record as a map-like PagingItem. Each updateView and updateMultiSelectorData call
     * replaces it, and updateRecord compares edits against it.
     */
    val itemData: MutableLiveData<PagingItem> = MutableLiveData()
    val childCounts = MutableLiveData<PagingRecord>()
    val title = MutableLiveData<String>()
    val loadingState = MutableLiveData<Boolean>()
    val appId: String
        get() = paramViewDetails!!.appId
    val organizationId: Long
        get() = paramViewDetails!!.clientId
    val displayName: String?
        get() = paramViewDetails!!.displayName ?: run {
            itemData.value?.buildDisplayName(context)
        }
    val recordName: String?
        get() = itemData.value?.getEntityProfilePicture() ?: paramViewDetails!!.displayImage
    val recordId: String
        get() = paramViewDetails!!.recordId
    val recordTypeId: String
        get() = paramViewDetails!!.formId
    val displayTitleOrDefault: String
        get() = schema.title ?: context.getString(R.string.label_blank_data)

    /**
     * True only when editing is enabled, a non-empty record is loaded, the body style has no
     * children and there is at least one fab option. editEnabled and formDetailsStyle are read
     * whenever either source changes.
     */
    val canAddChild: LiveData<Boolean> =
        combineLiveData(fabOptions, itemData) { fabOptions, itemData ->
            editEnabled && !itemData.isNullOrEmpty() &&
                    !formDetailsStyle.bodyStyle.hasChild && fabOptions != null && fabOptions.size >= 1
        }

    val saveEnabled = MutableLiveData<Boolean>()
    /**
     * Written only on initiate's edit path. It is true when the body style has children, the
     * schema has no parent schemas and at least one child schema is permitted.
     */
    private val scheduleOptionVisible1 = MutableLiveData<Boolean>()

    /**
     * Requires scheduling to be enabled for the app, a non-empty record map and the visibility
     * flag set to exactly true. A null flag counts as false.
     */
    val scheduleOptionEnabled: LiveData<Boolean> =
        combineLiveData(scheduleOptionVisible1, itemData) { scheduleOptionVisible, itemData ->
            AppDataCache.isScheduledEnabled(appIdentification) && itemData is Map<*, *> && itemData.isNotEmpty() && scheduleOptionVisible == true
        }
    val positionLiveEvent: MutableLiveData<SingleEvent<Int>> = MutableLiveData()

    /**
     * Cleared and refilled with the use case's fragments on initiate's edit path.
     */
    val tabs: ArrayList<FragmentData> = ArrayList()
    val tabsVisible: MutableLiveData<Boolean> = MutableLiveData()

    val detailsStyleType: MutableLiveData<RecordDetailsStyleType> = MutableLiveData()

    val deleteResult = MutableLiveData<SingleEvent<DeleteResult>>()
    val deletedItemResult = MutableLiveData<SingleEvent<DeleteResult>>()
    val subtitle = MutableLiveData<String>()
    val uploadResponse = MutableLiveData<ApiResponse<String>>()
    val multiSelectorEvent = MutableLiveData<SingleEvent<Result<Int>>>()
    val scheduleResult = MutableLiveData<DetailsMenuOptionData>()
    /** A record to open in its own details screen. */
    val recordViewEvent = MutableLiveData<SingleEvent<RecordViewItem?>>()
    val recordIdLive = MutableLiveData<String>()
    val multiSelectorData = MutableLiveData<SingleEvent<Boolean>>()
    /**
     * Exposed as a plain JVM field rather than through a getter.
     */
    @JvmField val updateInProgress: MutableLiveData<Boolean> = MutableLiveData()
    var lastUpdated: Date? = null

    val recordItems = MutableLiveData<List<ContentItem>>()
    val viewDataReady = MutableLiveData<SingleEvent<Boolean>>()
    val loadingFlag = MutableLiveData<Boolean>()

    val recordUpdated = MutableLiveData<SingleEvent<Boolean>>()
    /**
     * Filled by putAll from LookupFieldsCoroutine, so entries from an earlier initiate stay unless
     * the same key is overwritten.
     */
    val fieldsByType = hashMapOf<String, ArrayList<UIField>>()
    val dataChanged = MutableLiveData<Boolean>()
    val multimediaFiles = hashMapOf<String, MultimediaFileViewData>()
    /**
     * Passed as thumbInfoList on every render, so stored thumbnails are reused across renders.
     */
    val thumbnails = hashMapOf<String, Result<ThumbnailInfo>>()

    /**
     * Identifies a removed item by record id and field, together with the edit flag.
     */
    data class DeletedItem(val recordID: String, val uiField: UIField, val editEnabled: Boolean)
    /**
     * Pairs the delete Result with the deleted item, if any.
     */
    data class DeleteResult(
        val results: Result<String?>,
        val deletedItem: DeletedItem? = null
    )

    /**
     * A string that AppUtils accepts as a URL is turned into a file by cloudFileFromUriString. Any
     * other string is parsed as a Uri. Either way the file is tagged with this record's id and
     * type id, and cloudFileType is set to 1.
     */
    fun createCloudFile(url: String): CloudFile =
        (if (AppUtils.isValidUrl(url)) cloudFileFromUriString(
            url,
            context
        ) else cloudFileFromUri(Uri.parse(url), context)).apply {
            cloudFileType = 1
            recordID = recordId
            recordTypeID = recordTypeId
        }


    /**
     * Rows per multi-selector field, passed as formRecords. searchForDetails clears it before each
     * full render.
     */
    val multiSelectorDataMap: HashMap<String, Result<ArrayList<PagingItem>>?> =
        hashMapOf<String, Result<ArrayList<PagingItem>>?>()
    /**
     * Passed to rendering as sectionExpandedData and cleared on each searchForDetails call.
     */
    val editableFields = hashMapOf<String, Boolean>()
    val lookupTitle = MutableLiveData<String>()

    /**
     * Keyed by field name. updateMultiSelectorData refreshes only fields that have an entry here.
     */
    val multiSelectorCache: HashMap<String, MultiSelectorData> =
        hashMapOf()

    data class MultiSelectorData(
        var items: ArrayList<PagingItem>? = null,
        var totalCount: Long = 0,
        var editEnabled: Boolean = false,
    )

    val updateStatusResult = MutableLiveData<SingleEvent<Result<Int?>>>()

    /**
     * Switches the record between active and inactive; the result carries the status it now has.
     */
    fun updateStatus(item: PagingItem) {
        scope.launch {
            // Active becomes InActive, and any other status becomes Active, so an unknown status
            // is also switched to Active.
            val status = if (item.getStatus() == EnumCollection.EnumStatus.Active)
                EnumCollection.EnumStatus.InActive else EnumCollection.EnumStatus.Active
            // The status use case's Result is posted unchanged.
            updateStatusResult.value = SingleEvent(updateRecordsStatus(ParamUpdateStatus(recordId, status)))
        }
    }

    /** Deletes the record shown; the outcome arrives in [deleteResult]. */
    fun deleteCurrentRecord() {
        // The coroutine receives the whole view model rather than single values.
        scope.launch { deleteRecordCoroutine(this@DetailsViewModel) }
    }

    /** Stores the place marker picked on a layout map in [field] of the record. */
    fun updatePlaceMarker(field: UIField, item: IdentifyResult) {
        scope.launch { updatePlaceMarkerCoroutine(field, item) }
    }

    fun markRecordUpdating() {
        // Used by tryUpdateRecord when an edit arrives while loadingState is true.
        updateError.value = SingleEvent(RecordIsUpdatingException)
    }

    internal suspend fun loadRecordItems(
        fieldName: String,
        field: MultiSelectorData
    ) {
        // Rows are built on the default dispatcher, and recordItems is assigned after resuming in
        // the caller's context.
        recordItems.value = withContext(AppDispatchers.defaultDispatcher) {
            updateMultiSelectorRecordDataCoroutine(fieldName, field)
        }
    }

    private suspend fun updateMultiSelector(
        aggregationFieldName: String,
        field: MultiSelectorData,
        aggregationList: ArrayList<Aggregation>
    ) {
        // Rebuilds the rows for one multi-selector field with freshly computed aggregations, off
        // the caller's dispatcher.
        recordItems.value = withContext(AppDispatchers.defaultDispatcher) {
            updateMultiSelectorViewCoroutine(
                aggregationFieldName,
                field,
                aggregationList
            )
        }
    }

    internal suspend fun loadAllRecordItems() {
        recordItems.value = withContext(AppDispatchers.defaultDispatcher) {
            // The continuation object receives the view model and is invoked to produce the full
            // row list.
            UpdateQueueInfoViewContinuation(this@DetailsViewModel)()
        }
    }

    /**
     * A control while updating record
     *
     * If we are already loading record we should reject the update request
     *
     * @param event FieldValueEvent
     */
    private suspend fun tryUpdateRecord(event: FieldValueEvent): Boolean {
        // loadingState is set before updateRecord is called, and updateRecord resets it to false
        // on each of its return paths. A multi-selector refresh also sets it, so edits made during
        // a refresh are rejected too.
        return if (loadingState.value == true) {
            markRecordUpdating()
            false
        } else {
            loadingState.value = true
            updateRecord(event)
            true
        }
    }

    /**
     * initiate record ui and load the data
     */
    fun initiate(params: ParamViewDetails, editEnabled: Boolean) {
        // Calling again with equal params and the same edit flag does nothing. Changing either one
        // reruns the whole setup.
        if (paramViewDetails == params && this.editEnabled == editEnabled) return
        paramViewDetails = params
        this.editEnabled = editEnabled
        // paramViewDetails and editEnabled are already updated at this point. If the schema lookup
        // below fails, a repeat call with the same params therefore returns at the first check.
        appIdentification = AppIdentification(params.clientId, params.appId)
        // When the schema is missing, the method logs, posts errorEvent and returns before style,
        // groups, fab options or the coroutine are set up.
        schema = AppDataCache.uiSchemaMap[appIdentification]?.get(params.formId) ?: run {
            val exception =
                NotFoundException("schema not found,recordID : ${params.recordId}, typeID : ${params.formId}")
            Logger.errorThrowable(TAG, exception)
            errorEvent.value = SingleEvent(exception)
            return
        }
        // For example, detailsStyleEnum 3 gives DetailsStyle3, while 0 or 7 falls to DEFAULT.
        formDetailsStyle = when (schema.detailsStyleEnum) {
            1 -> DetailStyle.DetailsStyle1
            2 -> DetailStyle.DetailsStyle2
            3 -> DetailStyle.DetailsStyle3
            4 -> DetailStyle.DetailsStyle4
            5 -> DetailStyle.DetailsStyle5
            else -> DetailStyle.DEFAULT
        }
        // Feeds ParamGetDetailsMenuOptionData in updateView and updateMultiSelectorData.
        hasSchedule = AppDataCache.isScheduledEnabled(appIdentification)
        recordRolePrivilege =
            AppDataCache.getRecordRolePrivilege(params.formId, appIdentification)
        // Mutates the passed params object. It takes the first list string stored under the
        // schema's display image field in additional.
        if (params.displayImage.isNullOrEmpty()) {
            params.displayImage =
                params.additional?.getFirstListString(schema.displayImageFieldName.orEmpty())
        }
        //update added additional properties
        params.additional =
            params.additional ?: run {
                val uiFields =
                    AppDataCache.uiFieldFlatListMap[AppIdentification(
                        organizationId,
                        appId
                    )]?.get(params.formId)
                hashMapOf<String, Any?>().apply {
                    itemData.value?.takeIf { it.isNotEmpty() }?.let { itemData ->
                        uiFields?.forEach { uiField ->
                            if (itemData.containsKey(uiField.name)) {
                                // Values are cast to String, and a null value becomes "". For
                                // example, field Site with SiteLatLng in the record copies both
                                // keys.
                                this[uiField.name] = (itemData[uiField.name] ?: "") as String
                                listOf(
                                    "LatLng",
                                    "BarcodeFormat",
                                    "ReferenceId",
                                    "ReferenceTypeId"
                                ).forEach { constraint ->
                                    val key = uiField.name + constraint
                                    if (itemData.containsKey(key)) {
                                        this[key] = (itemData[key] ?: "") as String
                                    }
                                }
                            }
                            // The constraint field's LatLng and its own value are copied only when
                            // that LatLng entry is present and non-null.
                            val constraintLocationKey =
                                uiField.constraintFieldName + "LatLng"
                            if (itemData.containsKey(constraintLocationKey)
                                && itemData[constraintLocationKey] != null
                            ) {
                                this[uiField.constraintFieldName + "LatLng"] =
                                    itemData[constraintLocationKey] as String
                                val key = uiField.constraintFieldName!!
                                this[key] = (itemData[key] ?: "") as String
                            }
                        }
                    }
                }.takeIf { it.isNotEmpty() }
            }
        // tabStyle 2 gives Pill, 3 gives PillMultiline and 0 gives None. Any other value, for
        // example 1, gives Tab.
        detailsStyleType.value = when (formDetailsStyle.tabStyle) {
            2 -> RecordDetailsStyleType.Pill
            3 -> RecordDetailsStyleType.PillMultiline
            0 -> RecordDetailsStyleType.None
            else -> RecordDetailsStyleType.Tab
        }
        // Reads schema, so it has to come after the schema assignment above.
        syncRecordDetailNotification(3)
        // Groups whose field view is empty are dropped, so they produce no rows.
        groups =
            AppDataCache.groupMap[AppIdentification(organizationId, appId)]?.get(recordTypeId)
                ?.filter {
                    it.getFieldView().isNotEmpty()
                }?.toCollection(ArrayList()) ?: ArrayList()

        // runBlocking blocks the calling thread until FabOptionDataCoroutine finishes on the
        // default dispatcher. This guarantees fabOptions.value is set before hasFabOptions reads
        // it below.
        runBlocking {
            fabOptions.value = withContext(AppDispatchers.defaultDispatcher) {
                FabOptionDataCoroutine(this@DetailsViewModel)()
            }
        }

        val fieldMap =
            AppDataCache.uiFieldMap[appIdentification]?.get(params.formId) ?: hashMapOf()
        hasFabOptions =
            editEnabled && !formDetailsStyle.bodyStyle.hasChild && !fabOptions.value.isNullOrEmpty()

        // Everything below runs asynchronously. Permissions are fetched first because
        // schemaPermissions is derived from them.
        scope.launch {
            permissions = getRecordModifyPermissions(
                ParamRecordModifyPermission(
                    appIdentification,
                    schema
                )
            )

            // A null edit counts as true. For example, edit null with disableEdit false gives
            // true, and edit true with disableEdit true gives false. A null permissions value
            // leaves this null.
            schemaPermissions = permissions?.copy(
                edit = (permissions?.edit
                    ?: true) && !params.disableEdit
            )

            fieldsByType.putAll(withContext(AppDispatchers.defaultDispatcher) {
                LookupFieldsCoroutine(
                    fieldMap
                )()
            })

            //initiate expression evaluator
            expressionEvaluator = FormulaCalculatorImpl(
                fieldMap, withContext(AppDispatchers.defaultDispatcher) {
                    FormulaFieldsCoroutine(
                        fieldMap
                    )()
                }
            )

            // The view-only path sets the title and loads the record, with no child forms, linked
            // forms, tabs or schedule visibility.
            if (!editEnabled) {
                title.postValue(displayTitleOrDefault)
                searchForDetails()
                return@launch
            }

            // Repeats the earlier fill, because additional may have been built since then.
            if (params.displayImage.isNullOrEmpty()) {
                params.displayImage =
                    params.additional?.getFirstListString(schema.displayImageFieldName.orEmpty())
            }

            val map =
                AppDataCache.uiSchemaMap[appIdentification] ?: hashMapOf<String, UISchema>()
            val recordRolePrivileges = AppDataCache.recordRolePrivilegeMap[appIdentification]
                ?: ArrayList<RecordRolePrivilege>()
            val uniSchema = this@DetailsViewModel.schema
            val childSchemaList =
                AppDataCache.uiSchemaNestedMap[appIdentification] ?: hashMapOf()
            // A child schema is kept only if the role allows it, it is not in the nested schema
            // map, this schema has no reference field to it, and it exists in the schema map.
            val schemas =
                uniSchema.childSchemas?.filter { hasRolePrivilege(it, recordRolePrivileges) }
                    ?.filter {
                        !childSchemaList.containsKey(it)
                    }
                    ?.filter {
                        !uniSchema.hasReferenceField(it)
                    }
                    ?.filter { map[it] != null }
                    ?.toCollection(
                        ArrayList()
                    )

            val uiSchemas =
                schemas?.map { map[it]!! }?.distinctById()

            childSchemas = uiSchemas ?: ArrayList<UISchema>()

            // Linked forms are the cached defaults the role permits, minus any already shown as
            // child schemas, with duplicates by id removed.
            linkedItemDatas =
                (AppDataCache.defaultMap[appIdentification]?.get(recordTypeId)
                    ?: ArrayList()).filter {
                    hasRolePrivilege(
                        it.uiSchema.id,
                        recordRolePrivileges
                    )
                }.filter { linkedItem ->
                    this@DetailsViewModel.childSchemas?.find { it.id == linkedItem.uiSchema.id } == null
                }.distinctById()

            //TabLayoutView Data
            val fragmentData = getTabLayoutViewData(
                TabLayoutViewParams(
                    paramViewDetails = params,
                    form = schema,
                    scheduledEnabled = AppDataCache.isScheduledEnabled(
                        appIdentification
                    ),
                    permittedChildForms = childSchemas
                )
            )
            // Tabs are cleared first so a rerun of initiate does not duplicate them.
            tabs.clear()
            tabs.addAll(fragmentData.fragments)

            if (formDetailsStyle.bodyStyle.hasChild) {
                //have no parent
                if (schema.parentSchemas.isNullOrEmpty() && !this@DetailsViewModel.childSchemas.isNullOrEmpty()) {
                    val childSchemaIds = this@DetailsViewModel.childSchemas!!.map { it.id }
                        .distinctById()
                    scheduleActionData =
                        ScheduleActionData(
                            params.recordId,
                            params.formId,
                            params.displayName,
                            childSchemaIds
                        )
                    scheduleOptionVisible1.value = true
                } else {
                    scheduleOptionVisible1.value = false
                }

            } else {
                scheduleOptionVisible1.value = false
            }
            // Set only on the edit path. The view-only path leaves it unset.
            tabsVisible.value = true
            title.postValue(displayTitleOrDefault)
            searchForDetails()
        }
    }


    /** Uploads a picked file as an attachment of this record. */
    fun uploadFile(file: CloudFile) {
        scope.launch { uploadFileCoroutine(file, this@DetailsViewModel) }
    }

    /**
     * loadingFlag stays true until the coroutine finishes, and it is reset on each return path.
     */
    fun searchForDetails() {
        loadingFlag.value = true
        scope.launch {
            val paramRecordDetail = ParamRecordDetail(
                organizationId.toString(),
                appId, recordTypeId,
                recordId
            )
            val recordDetail = loadEntity(paramRecordDetail)
            // A failed load posts errorEvent and leaves the previous rows in place.
            val exception = recordDetail.getRecordDetailError(paramRecordDetail)
            if (exception != null) {
                loadingFlag.value = false
                errorEvent.value = SingleEvent(exception)
                return@launch
            }

            //get linkedItems
            if (editEnabled && formDetailsStyle.bodyStyle.hasChild) {
                val result =
                    getLinkedItems(
                        ParamGetLinkedItems(
                            recordId,
                            appIdentification.clientId,
                            appIdentification.appId
                        )
                    )
                if (result is ErrorResult) {
                    loadingFlag.value = false
                    errorEvent.value = SingleEvent(result.exception)
                    return@launch
                } else {
                    linkedItems = (result as SuccessResult).data
                }
            }
            // Both maps are cleared so the render below rebuilds multi-selector rows and section
            // state from scratch.
            multiSelectorDataMap.clear()
            editableFields.clear()
            val recordItems =
                recordDetail.result?.let { updateView(it) }
            if (recordItems is SuccessResult && recordItems.data.isNotEmpty()) {
                positionEvent.value = SingleEvent(0)
            }
            loadingFlag.value = false
        }
    }

    /**
     * Queues one notification job carrying the record, schema, origin value and organization, then
     * starts syncing right away.
     */
    fun syncRecordDetailNotification(thumbnailUrlOrigin: Int) {
        val param = ParamSyncRecordDetailNotification(
            recordId,
            schema.id,
            thumbnailUrlOrigin,
            organizationId,
            appId
        )
        syncManager.queueRecord("UpdateRecordDetailNotification", param.toJson(), 1)
        syncManager.startSync()
    }

    /**
     * Reloads the record after a multi-selector change and recomputes the aggregations for field
     * fd. It refreshes that field's cached rows, then renders everything again while loadingState
     * is held.
     */
    fun updateMultiSelectorData(fd: UIField) {
        scope.launch {
            loadingState.value = true
            val paramRecordDetail = ParamRecordDetail(
                organizationId.toString(),
                appId, recordTypeId,
                recordId
            )
            val recordDetail = loadEntity(paramRecordDetail)
            val exception = recordDetail.getRecordDetailError(paramRecordDetail)
            if (exception != null) {
                errorEvent.value = SingleEvent(exception)
                loadingState.value = false
                return@launch
            }
            // A response that fails or has no result ends the refresh quietly, with no event.
            if (!recordDetail.isResponseSuccessful() || recordDetail.result == null) {
                loadingState.value = false
                return@launch
            }
            val aggregations = ArrayList<Aggregation>()
            fd.aggregations?.filterNamedAggregations()?.forEach { agg ->
                val aggregation: Aggregation =
                    (if (recordDetail.result?.item?.get(agg.name) != null) recordDetail.result?.item?.get(
                        agg.name
                    )
                        .toString().toDouble() else 0.0).let { value ->
                        agg.copyAggregation().apply {
                            this.value = value
                        }
                    }
                aggregations.add(aggregation)
            }
            val paging = PagingItem(recordDetail.result?.item)
            val childCounts = PagingRecord(recordDetail.result?.childItemsCount)
            itemData.value = paging
            this@DetailsViewModel.childCounts.value = childCounts
            permissions?.also { permissions ->
                val result = getDetailsMenuOptionData(
                    ParamGetDetailsMenuOptionData(
                        schema,
                        paging,
                        permissions,
                        paramViewDetails!!.scheduleActionData,
                        hasSchedule
                    )
                )
                scheduleResult.value = result
            }
            // Only fields already present in multiSelectorCache get their rows rebuilt.
            if (multiSelectorCache.containsKey(fd.name)) {
                val field = multiSelectorCache[fd.name]
                updateMultiSelector(fd.name, field!!, aggregations)
            }
            // Runs after updateMultiSelector, so on success recordItems ends up holding the full
            // render's rows.
            recordDetail.result?.also { updateView(it) }
            loadingState.value = false
        }
    }

    suspend fun updateRecord(event: FieldValueEvent) {
        // With no loaded record, there is nothing to compare against, so the flag is reset and the
        // method stops.
        val existingRecord = itemData.value ?: run {
            loadingState.value = false
            return@updateRecord
        }

        var formulaFields: HashMap<String, Any?>? = null

        try {
            // The edited value as a number for the calculator. A missing or non-numeric value
            // becomes 0; for example, "4.50" stays 4.50 and "abc" gives 0.
            val value = event.values[event.field.name]?.toString()?.toBigDecimalOrNull()
                ?: BigDecimal(0)
            formulaFields = expressionEvaluator?.loadRecords(
                existingRecord,
                event.field.name,
                event.field.controlType,
                value,
                true
            )
        } catch (e: CircularExpressionFoundException) {
            updateError.value = SingleEvent(e)
            loadingState.value = false
            return@updateRecord
        }

        // Formula results are added after the event values, so a formula result wins when both
        // share a key.
        val fields = hashMapOf<String, Any?>().apply {
            putAll(event.values)
            formulaFields?.also {
                putAll(it)
            }
        }
        // The record is sent only if some key differs from the loaded record. For example, an
        // event setting Qty to "2" on a record with Qty "2" and no formula change is rejected with
        // SameRecordFoundException.
        val isChanged = fields.keys.any { key ->
            existingRecord[key] != fields[key]
        }
        if (isChanged) {
            // The record's type id and record id are required here, and the !! throws if either is
            // missing.
            val typeId = existingRecord.getTypeId()!!
            val recordId = existingRecord.getRecordId()!!
            val recordVersion = existingRecord.getRecordVersion()
            val paramUpdateRecord =
                ParamUpdateRecord(typeId, recordId, recordVersion, fields)
            // This resolves to the injected use case rather than this method, because the argument
            // is a ParamUpdateRecord rather than a FieldValueEvent.
            val result = updateRecord(
                paramUpdateRecord
            )
            when (result) {
                is ErrorResult -> {
                    updateError.value = SingleEvent(result.exception)
                    loadingState.value = false
                    return@updateRecord
                }
                is SuccessResult -> {
                    // The view is re-rendered from the returned record, so itemData reflects what
                    // the update call returned.
                    updateView(result.data)

                }
                else -> {
                    loadingState.value = false
                    return@updateRecord
                }
            }

            // Posted only after a successful update.
            recordUpdated.value = SingleEvent(true)
        }
        //not changed
        else {
            Logger.debug(TAG, "same data found while updating record")
            updateError.value = SingleEvent(SameRecordFoundException)
        }
        loadingState.value = false
    }

    fun updateUiControlInput(event: FieldValueEvent) {
        scope.launch {
            // The Boolean result is ignored; a rejection surfaces through updateError instead.
            tryUpdateRecord(event)
        }
    }

    /**
     * Publishes itemData and child counts, then menu data (only once permissions have loaded),
     * then builds the rows. viewDataReady is posted even when building fails.
     */
    suspend fun updateView(recordDetail: RecordDetail): Result<List<ContentItem>> {
        val paging = PagingItem(recordDetail.item)
        val childCounts = PagingRecord(recordDetail.childItemsCount)
        itemData.value = paging
        this@DetailsViewModel.childCounts.value = childCounts
        permissions?.also { permissions ->
            val result = getDetailsMenuOptionData(
                ParamGetDetailsMenuOptionData(
                    schema,
                    paging,
                    permissions,
                    paramViewDetails!!.scheduleActionData,
                    hasSchedule
                )
            )
            scheduleResult.value = result
        }
        // Rows use schemaPermissions, which honours disableEdit, while the menu data above uses
        // the raw permissions.
        val paramDetailsView = ParamDetailsView(
            appIdentification = appIdentification,
            schema = schema,
            formDetailsStyle = formDetailsStyle,
            loadTabs = editEnabled,
            needToAddBottomEmptyView = hasFabOptions,
            record = paging,
            user = PagingItem(recordDetail.user),
            recordRolePrivilege = recordRolePrivilege,
            groups = groups,
            permissions = schemaPermissions,
            thumbInfoList = thumbnails,
            permittedChildForms = childSchemas,
            childItemCounts = recordDetail.childItemsCount,
            formRecords = multiSelectorDataMap,
            sectionExpandedData = editableFields,
            linkedForms = linkedItemDatas,
            linkedFormsInformation = linkedItems
        )
        val data = getDetailsViewData(paramDetailsView)
        when (data) {
            is ErrorResult -> updateError.value = SingleEvent(data.exception)
            is SuccessResult -> {
                recordItems.value = data.data
            }
        }
        viewDataReady.value = SingleEvent(true)
        return data
    }

    /**
     * Adjusts the outgoing fields map in place, and only for fields with enableDisplayPicture. No
     * filenames clears an existing picture with null; otherwise the first filename is set when it
     * differs. For example, picture a.png with files [b.png, c.png] sets b.png.
     */
    fun updateProfilePicture(
        fields: HashMap<String, Any?>,
        field: UIField,
        filenames: ArrayList<String>
    ) {
        if (!field.enableDisplayPicture) return
        val profilePicture = itemData.value?.getEntityProfilePicture()
        if (filenames.isEmpty()) {
            if (!profilePicture.isNullOrBlank()) {
                fields["EntityProfilePicture"] = null
            }
        } else if (profilePicture != filenames[0]) {
            fields["EntityProfilePicture"] = filenames[0]
        }
    }

    companion object {
        /**
         * Log tag used for the missing-schema and same-data messages.
         */
        private const val TAG = "DetailsViewModel"
    }
}
