package search.viewmodel

import app.event.ErrorResult
import app.event.SuccessResult
import app.search.params.KanbanSearchParams
import app.workflow.Logger

/**
 * Requires uiSchema and formView to be set; either being null throws before the search runs.
 */
internal suspend fun kanbanCountCoroutine(viewModel: SearchEntityViewModel, tmpTypeId: String) {
    val result0 = viewModel.getSearchCountForKanbanView.searchCounts(
        KanbanSearchParams(
            typeId = tmpTypeId,
            uiSchema = viewModel.uiSchema.value!!,
            searchInitializationInfo = viewModel.getSearchInitializationInfo(),
            formView = viewModel.formView.value!!,
            currentUserId = viewModel.getUserId(),
            hasPermission = viewModel.hasPermission,
            appUserMaps = viewModel.appUserMaps,
            companyId = viewModel.companyId,
            customerId = viewModel.appId
        )
    )
    // On success kanbanCounts is replaced; on error the previous counts stay and the exception is
    // logged.
    if (result0 is SuccessResult<*>) {
        viewModel.kanbanCounts.value = result0.data as List<App6kCategoryItem>?
    } else if (result0 is ErrorResult) {
        Logger.errorThrowable("SearchEntityViewModel", result0.exception)
    }
}
