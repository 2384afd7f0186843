/*
 * Drives a layout map screen: it builds icon search queries from the cached UI schema and app
 * name, loads and saves records of the selected type, pages through layout map search results and
 * loads a parent hierarchy. Each operation runs in a coroutine on the inherited scope and reports
 * back only by setting MutableLiveData fields that the UI observes. initialize must run before
 * searchIcons or saveRecord, because both read the lateinit appIdentification. selectedTypeId must
 * hold a value before loadRecordDetails or saveRecord, which dereference it with !!.
 */
package app.layoutmap2

import telsania.EntityDataConfig
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.details.LoadFormUseCase
import app.details.LoadRecordDetailsUseCase
import app.event.ErrorResult
import app.event.Result
import app.event.SuccessResult
import app.form.ParamSaveRecord
import app.form.SaveRecord
import app.hierarchy.GetRecordHierarchyList
import app.paging.PagedResponse
import app.search.SearchIcons
import app.session.AppDataCache
import app.session.AppDataCache.AppIdentification
import com.caltedor.android.custom.paging.PagingItem
import com.caltedor.android.model.ApiResponse
import com.caltedor.android.model.CloudFile
import com.caltedor.android.model.NetworkException
import com.caltedor.android.model.ParamGetParentHierarchy
import com.caltedor.android.model.ParamRecordDetail
import com.caltedor.android.model.RecordDetail
import com.caltedor.android.model.Records
import com.caltedor.android.model.RequestIconParameter
import com.caltedor.android.model.RequestParameter
import com.caltedor.android.model.SearchLayoutMapParameter
import com.caltedor.android.model.SearchRequestParameter
import com.caltedor.android.model.UIField
import com.caltedor.android.model.UISchema
import com.caltedor.android.model.exceptions.ServerException
import kotlinx.coroutines.launch

class LayoutMapViewModel(
    private val loadForm: LoadFormUseCase,
    private val searchIcons: SearchIcons,
    private val recordDetails: LoadRecordDetailsUseCase,
    private val searchParentHierarchy: GetRecordHierarchyList,
    private val saveRecord: SaveRecord
) : BaseViewModel() {

    /**
     * Stays 0 until initialize assigns it; it is sent as a string in record detail requests and as
     * a number in hierarchy requests.
     */
    @JvmField var clientId: Long = 0
    /**
     * Reading this or any other lateinit field here before it is assigned throws
     * UninitializedPropertyAccessException; the shown code assigns only appId and
     * appIdentification.
     */
    lateinit var appId: String
    lateinit var mapUrl: String
    lateinit var recordTypeId: String
    lateinit var recordId: String
    lateinit var uiFieldName: String
    lateinit var appIdentification: AppIdentification
    var dirty = false
    @JvmField var selectedField: UIField? = null

    /**
     * Keys the UI schema lookup and the record detail and save requests.
     */
    @JvmField val selectedTypeId = MutableLiveData<String>()
    val loading = MutableLiveData<Boolean>()
    val saveResponse = MutableLiveData<SaveResponse>()
    val iconsLoading = MutableLiveData<Boolean>()
    /**
     * Carries paging progress for searchLayoutMapWorks: a loading marker before each request, then
     * a page or an error status.
     */
    val layoutMeta = MutableLiveData<LayoutResponseMeta>()

    val keywordList = MutableLiveData<List<String>>()
    /** The category type ids last shown, published by the keywordList observer. */
    @JvmField val list = MutableLiveData<List<Any?>>()
    val icons = MutableLiveData<PagedResponse<PagingItem>>()
    val recordDetailResult = MutableLiveData<EditResponse>()
    val layoutWorks = MutableLiveData<Result<ArrayList<PagingItem>>>()
    val parentLoading = MutableLiveData<Boolean>()

    /**
     * Builds appIdentification, the key used to find this app's schemas in
     * AppDataCache.uiSchemaMap.
     */
    fun initialize(clientId: Long, appId: String) {
        this.clientId = clientId
        this.appId = appId
        appIdentification = AppIdentification(clientId, appId)
    }

    fun searchIcons() {
        scope.launch {

            val uiSchemaMap1 = AppDataCache.uiSchemaMap[appIdentification]
            // If the app or type has no cached schema, rawKeywords stays null and the query holds
            // only the app name terms.
            val uiSchema = uiSchemaMap1?.get(selectedTypeId.value)

            val rawKeywords = uiSchema?.title?.split(" ")


            var boostQuery = ""

            // Each title word becomes a lowercased term with boost 5.0, and only the first term
            // has no leading space. For a title of "Floor Plan" this gives Keywords:"floor"^5.0
            // Keywords:"plan"^5.0.
            rawKeywords?.forEachIndexed { index, keyword ->
                boostQuery += if (index == 0) {
                    "Keywords:\"${keyword.lowercase()}\"^5.0"
                } else {
                    " Keywords:\"${keyword.lowercase()}\"^5.0"
                }
            }

            // App name words are appended after the title terms, each with a leading space, so the
            // query starts with a space when there are no title terms.
            val appNamePlusKeywords = AppDataCache.currentApp?.name?.split(" ")
            appNamePlusKeywords?.let {
                it.forEach { keyword ->
                    boostQuery += " Keywords:\"${keyword.lowercase()}\"^5.0"
                }
            }


            val requestParam = RequestIconParameter()
            requestParam.BoostQuery = boostQuery
            // A fixed category filter limits which icons the search can return.
            requestParam.FilterQueryString = "Category:28"
            icons.value = searchIcons.execute(requestParam)
        }
    }

    fun loadRecordDetails(mode: Int, recordId: String) {
        scope.launch {
            loading.value = true
            // Throws NullPointerException inside the coroutine if no type is selected yet.
            val recordDetailParam = ParamRecordDetail(
                this@LayoutMapViewModel.clientId.toString(),
                this@LayoutMapViewModel.appId,
                this@LayoutMapViewModel.selectedTypeId.value!!,
                recordId
            )
            val response: ApiResponse<RecordDetail?> =
                recordDetails.execute(recordDetailParam)
            // The mode is passed through unchanged so the observer can tell which action asked for
            // the details.
            recordDetailResult.value = EditResponse(
                mode,
                response
            )
        }
    }

    fun saveRecord(mode: Int, dataMap: HashMap<String, Any?>) {
        scope.launch {
            loading.value = true
            // If no schema is cached for the selected type, uiSchema is null and the uiSchema!!
            // below throws.
            val uiSchemaForProcess = AppDataCache.uiSchemaMap[appIdentification]
                    as HashMap<String, UISchema>?
            val uiSchema = uiSchemaForProcess?.get(
                selectedTypeId.value!!
            )
            val entityDataConfig =
                EntityDataConfig(
                    true, selectedTypeId.value!!, appIdentification
                )
            // The data map is copied into a new HashMap and all three file maps are empty, so no
            // files are sent with the save.
            val param = ParamSaveRecord(
                true,
                @Suppress("UNCHECKED_CAST") (HashMap(dataMap) as HashMap<String, Any>),
                HashMap<String, CloudFile>(),
                HashMap<String, ArrayList<CloudFile>>(),
                HashMap<String, CloudFile>(),
                entityDataConfig,
                uiSchema!!,
                null, null, null
            )
            @Suppress("UNCHECKED_CAST") val response = saveRecord(param) as Result<Boolean>

            saveResponse.value = SaveResponse(mode, response)
            // loading is cleared only after saveResponse has been published.
            loading.value = false
        }
    }

    /**
     * Requests pages in a loop until a page returns fewer than 40 items or an error arrives.
     * Trace: the first request sends startRow 0 and totalRows 40. After a full page, startRow
     * becomes 40, totalRows 80 and first false, and the next request sends 40 and 80.
     */
    fun searchLayoutMapWorks(parameter: SearchLayoutMapParameter) {
        scope.launch {
            var first = true
            var startRow = 0
            var totalRow = 40
            var hasNextPage = true

            while (hasNextPage) {
                // The status 4 marker is published before every request and carries the current
                // value of first.
                layoutMeta.value = LayoutResponseMeta(first, typeId = parameter.typeId, status = 4)
                val searchParam = RequestParameter()
                searchParam.apply {
                    this.startRow = startRow
                    this.totalRows = totalRow
                    queryString = parameter.query
                }

                val param = SearchRequestParameter(
                    searchParam,
                    parameter.clientId,
                    parameter.appId
                )

                val response = loadForm.execute(param)
                when (response) {
                    is SuccessResult<*> -> {
                        // a full page of 40 items means another page may follow
                        val result = response.data as Records
                        val resultList = result.items ?: arrayListOf()
                        // A full first page clears first before its list is published, so that
                        // page reaches observers with first false.
                        if (resultList.isNotEmpty() && resultList.size >= 40) {
                            startRow = totalRow
                            hasNextPage = true
                            totalRow += 40 // increase each time
                            first = false
                        } else {
                            hasNextPage = false
                        }
                        layoutMeta.value = LayoutResponseMeta(first, resultList, parameter.typeId, 0)
                    }
                    is ErrorResult -> {
                        // Exceptions other than these two publish no meta, but the loop still
                        // stops.
                        when (response.exception) {
                            is NetworkException -> {
                                layoutMeta.value = LayoutResponseMeta(first, status = 2, typeId = parameter.typeId)
                            }
                            is ServerException -> {
                                layoutMeta.value = LayoutResponseMeta(first, status = 1, typeId = parameter.typeId)
                            }
                        }
                        hasNextPage = false
                    }
                    else -> {
                        // any other result repeats the same page request
                    }
                }
            }
        }
    }


    fun searchParentData(mode: String, typeId: String) {
        scope.launch {
            // parentLoading brackets the hierarchy call, which is suspended, so the flag stays
            // true until the result is assigned.
            parentLoading.value = true
            layoutWorks.value = searchParentHierarchy.execute(
                ParamGetParentHierarchy(
                    clientId,
                    appId,
                    mode,
                    typeId
                )
            )
            parentLoading.value = false
        }
    }

    /**
     * list is null for loading and error entries; typeId tells observers which search produced the
     * entry.
     */
    data class LayoutResponseMeta(
        val first: Boolean = true,
        val list: ArrayList<PagingItem>? = null,
        val typeId: String,
        val status: Int = 0 // 1 server error, 2 network, 0 success, 4 loading
    )

    /**
     * Pairs the requested mode with the raw detail response.
     */
    data class EditResponse(
        val mode: Int,
        val result: ApiResponse<RecordDetail?>
    )

    /**
     * Pairs the requested mode with the save result.
     */
    data class SaveResponse(
        val mode: Int,
        val result: Result<Boolean>
    )
}
