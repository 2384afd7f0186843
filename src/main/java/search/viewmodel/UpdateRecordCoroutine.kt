/*
 * Updates a kanban item with the chosen menu id. It resolves the form view's field name, looks up
 * cached schema-path and group maps, sends the update, and posts the result as a SingleEvent on
 * deactivateResult.
 */
package search.viewmodel

import app.event.ErrorResult
import app.event.SingleEvent
import app.event.SuccessResult
import app.form.ParamUpdateKanbanItem
import app.session.AppDataCache
import app.workflow.Logger
import com.caltedor.android.custom.customviews.kanbanMenuView.KanbanMenuView
import app.formview.fieldNameOf

internal suspend fun updateRecordCoroutine(viewModel: SearchEntityViewModel, item: KanbanMenuView.ParamAddRecord) {
    // With no form view, or no field name from fieldNameOf, the call returns before any request is
    // sent.
    val formView = viewModel.formView.value ?: return
    val tmpKey = fieldNameOf(formView) ?: return
    val search = viewModel.getSearchInitializationInfo()
    // Both cache lookups yield null when the app, type or key is absent, and the nulls are passed
    // on unchanged.
    val mapSchemaPath = AppDataCache.schemaPathMap[search.appIdentification]
        ?.get(search.typeID)
        ?.get(tmpKey)
    val groupMap = AppDataCache.groupMap[search.appIdentification]
        ?.get(search.typeID)
    val result = viewModel.updateKanbanItem.execute(ParamUpdateKanbanItem(viewModel.typeId!!, tmpKey, item.kanbanMenu.id, item.record, mapSchemaPath, groupMap))
    // The result is posted before the error check, so failures are both published and logged.
    viewModel.deactivateResult.value = SingleEvent(result)
    if (result is SuccessResult<*>) {
    } else if (result is ErrorResult) {
        Logger.errorThrowable("SearchEntityViewModel", result.exception)
    }
}
