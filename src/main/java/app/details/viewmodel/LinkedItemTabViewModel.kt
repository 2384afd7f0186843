/*
 * Loads the items linked to one record and builds an add option for each kept item whose schema
 * the user may create. The lateinit appId, recordID and typeID, together with recordTypeId,
 * identify the record and must be set before searchLinkedItems runs. Results land in linkedItems,
 * fabOptions and loadingState. Every branch sets the first two together, either to the built lists
 * or both to null.
 */
package app.details.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import app.base.BaseViewModel
import app.details.GetLinkedItemsUseCase
import app.paging.ResponseMeta
import app.session.AppDataCache
import app.session.AppDataCache.AppIdentification
import app.ui.util.hasAppPrivilege
import com.caltedor.android.R
import com.caltedor.android.model.FabOption
import com.caltedor.android.model.FabOptionData
import com.caltedor.android.model.LinkedItem
import com.caltedor.android.model.ParamGetLinkedItems
import kotlinx.coroutines.launch

class LinkedItemTabViewModel(
    private val getLinkedItems: GetLinkedItemsUseCase
) : BaseViewModel() {
    lateinit var appId: String
    var recordTypeId:Long=0
    lateinit var recordID: String
    lateinit var typeID: String

    val linkedItems = MediatorLiveData<ArrayList<LinkedItem>>()
    val loadingState: MutableLiveData<ResponseMeta> = MutableLiveData()

    val fabOptions: MutableLiveData<ArrayList<FabOption>> = MutableLiveData()
    val fabOptionsLive: LiveData<Boolean> = Transformations.map(fabOptions) { it.isNullOrEmpty() }


    fun searchLinkedItems() {
        scope.launch {
            // Loading is posted with status 4 before the request, and the later branches post 0 on
            // success or a mapped status on failure.
            loadingState.value = ResponseMeta(true, 0, 4)
            var linkedItemsLocal = arrayListOf<LinkedItem>()
            val appIdentification =AppIdentification(recordTypeId,appId)
            val currentForm=AppDataCache.uiSchemaMap[appIdentification]?.get(typeID)
            // Items are requested under the form's owner app when it names one, and otherwise
            // under appId, so a form missing from the cache and a blank owner both fall back.
            val ownerSchemaAppId=currentForm?.ownerAppId.let { if (it.isNullOrEmpty()) appId else it }

            getLinkedItems(ParamGetLinkedItems(recordID,recordTypeId,ownerSchemaAppId)).let { response ->
                if (response.success) {
                    val paramGetLinkedItemsMap=response.result
                    if (paramGetLinkedItemsMap.isNullOrEmpty().not()) {
                        linkedItemsLocal = ArrayList()
                        val fabOptionsLocal= ArrayList<FabOption>()

                        val childSchemaIds=AppDataCache.uiSchemaMap[appIdentification]?.get(typeID)?.childSchemas
                        // An item is kept only when its schema is neither the current form's own
                        // schema nor one of its child schemas, matched by the id of each child's
                        // cached schema.
                        paramGetLinkedItemsMap!!.forEach {
                            val childSchemaId=childSchemaIds?.find {  schemaId->
                                AppDataCache.uiSchemaMap[appIdentification]?.get(schemaId)?.id==it.SchemaId
                            }
                            if (it.SchemaId != typeID && childSchemaId==null) {
                                // The title comes from the cached schema of the item's type and
                                // stays null when that schema is not cached, and the add option
                                // then gets an empty title.
                                it.Title = AppDataCache.uiSchemaMap[appIdentification]?.get(it.SchemaId)?.title
                                linkedItemsLocal.add(it)

                                // An add option is added only where hasAppPrivilege passes for
                                // that schema, so fabOptions can be shorter than linkedItems.
                                if (hasAppPrivilege(it.SchemaId,1,appIdentification))
                                fabOptionsLocal.add(
                                    FabOptionData(
                                        title =  it.Title?:"",
                                        imageRes = R.drawable.ic_add,
                                        type = 2,
                                        data = it.SchemaId
                                    )
                                )
                            }
                        }

                        if (linkedItemsLocal.isNullOrEmpty()){
                            linkedItems.value = null
                            fabOptions.value = null
                            loadingState.value = ResponseMeta(true, 0,  0)
                        }else{
                            linkedItems.value = linkedItemsLocal
                            fabOptions.value = fabOptionsLocal
                            // The count is the number of kept items: for example, three linked
                            // items of which one is a child schema give 2.
                            loadingState.value = ResponseMeta(true, linkedItems.value?.size ?: 0,  0)
                        }
                    }else{
                        linkedItems.value = null
                        fabOptions.value = null
                        loadingState.value = ResponseMeta(true, 0,  0)
                    }
                } else {
                    // Map the API response status to the status shown in the UI
                    val responseStatus = when (response.responseStatus) {
                        2 -> 2
                        4 -> 5
                        else -> 1
                    }
                    linkedItems.value = null
                    fabOptions.value = null
                    loadingState.value = ResponseMeta(true, 0,  responseStatus)
                }
            }
        }
    }
}
