package telsania

import app.entity.getStringId
import app.entity.getUiSchema
import app.entity.getVaultId
import com.caltedor.android.model.RequestParameter
import com.caltedor.android.model.SearchRequestParameter

/**
 * Fetches the first 20 records of typeId under parentId whose Status is 2, returning the raw
 * result of searchRecord instead of posting it.
 */
suspend fun searchActivePivot(typeId:String,parentId:String,viewModel:TelsaNiaViewModel): Any? {
    val requestParameter = RequestParameter()
    requestParameter.Type = 2
    requestParameter.TypeId = typeId
    requestParameter.StartRow = 0
    requestParameter.TotalRows = 20
    // The parent id is concatenated unescaped into the query, so an id containing query syntax
    // changes the search.
    requestParameter.QueryString = "* AND Status: 2 AND ParentId : " + parentId
    val uiSchema = viewModel.currentEntityArgs.value?.getUiSchema()
    val searchRequestParameter = SearchRequestParameter(
        requestParameter,
        viewModel.currentEntityArgs.value?.getVaultId()!!,
        // Owner app id of the schema, or the entity's own id when the schema has none
        uiSchema?.ownerAppId.run { if (isNullOrEmpty()) viewModel.currentEntityArgs.value?.getStringId()!! else uiSchema?.ownerAppId ?: viewModel.currentEntityArgs.value?.getStringId()!! }
    )
    // Throws NullPointerException before searching if the current entity args or their vault id
    // are null.
    return viewModel.searchRecord.execute(searchRequestParameter)

}
