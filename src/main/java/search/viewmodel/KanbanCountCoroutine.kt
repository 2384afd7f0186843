/*
 * Requests kanban search counts for the user's query and publishes the resulting String-to-Int map
 * on _kanbanCounts, or logs an ErrorResult.
 */
package search.viewmodel

import app.event.ErrorResult
import app.event.SuccessResult
import app.search.params.KanbanSearchParams
import app.workflow.Logger

internal suspend fun kanbanCountCoroutine(viewModel: SearchEntityViewModel, tmpTypeId: String, query: String) {
    // uiSchema and formView must already hold values, because the !! operators throw otherwise.
    val result0 = viewModel.getSearchCountForKanbanView.execute(
        KanbanSearchParams(
            userQuery = query,
            form = viewModel.uiSchema.value!!,
            searchInitializationInfo = viewModel.getSearchInitializationInfo(),
            selectedFormView = viewModel.formView.value!!,
            userID = viewModel.getUserId(),
            isAdmin = viewModel.hasPermission,
            appUserMapList = viewModel.appUserMaps,
            clientId = viewModel.companyId,
            appId = viewModel.appId
        )
    )
    // Any other result type leaves _kanbanCounts unchanged and logs nothing.
    if (result0 is SuccessResult<*>) {
        viewModel._kanbanCounts.value = result0.data as Map<String, Int>?
    } else if (result0 is ErrorResult) {
        Logger.errorThrowable("SearchEntityViewModel", result0.exception)
    }
}
