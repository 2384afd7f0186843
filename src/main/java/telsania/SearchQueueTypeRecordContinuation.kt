package telsania

import app.entity.getStringId
import app.entity.getUiSchema
import app.entity.getVaultId
import com.caltedor.android.model.RequestParameter
import com.caltedor.android.model.SearchRequestParameter

/**
 * Posts up to 20 Status 5 records under parentId to searchResult; unlike the pivot search, no type
 * or type id is set.
 */
suspend fun searchQueueTypeRecord(parentId:String,viewModel:TelsaNiaViewModel) {
    val requestParameter = RequestParameter()
    requestParameter.StartRow = 0
    requestParameter.TotalRows = 20
    requestParameter.QueryString = (
        "Status: 5 AND ParentId : " + parentId
    )
    val uiSchema = viewModel.currentEntityArgs.value?.getUiSchema()
    val searchRequestParameter = SearchRequestParameter(
        requestParameter,
        viewModel.currentEntityArgs.value?.getVaultId()!!,
        // Owner app id of the schema, or the entity's own id when the schema has none
        uiSchema?.ownerAppId.run { if (isNullOrEmpty()) viewModel.currentEntityArgs.value?.getStringId()!! else uiSchema?.ownerAppId ?: viewModel.currentEntityArgs.value?.getStringId()!! }
    )
    // postValue is used so this may run off the main thread; the posted value arrives on the main
    // thread later.
    viewModel.searchResult.postValue(viewModel.searchForm.execute(searchRequestParameter))

}
