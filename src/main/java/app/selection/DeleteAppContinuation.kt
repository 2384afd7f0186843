/*
 * Deletes an app of the current client, posts the result as a loading event, then refreshes the
 * list on success or posts the exception as an error.
 */
package app.selection

import com.caltedor.android.model.App
import app.delete.ParamDeleteApp
import app.event.ErrorResult
import app.event.SingleEvent
import app.event.SuccessResult
import app.session.AppDataCache

internal suspend fun AppSelectionViewModel.deleteAppContinuation(app: App) {
    // The non-null assertion throws when no client is cached, so a client must be selected before
    // this runs.
    val client = AppDataCache.currentClient!!
    val appIdentification = AppDataCache.AppIdentification(client.id, app.id)
    val result = deleteApp.execute(ParamDeleteApp(appIdentification, true))
    loadingEvents.value = SingleEvent(result)
    // A result that is neither success nor error only produces the loading event.
    if (result is SuccessResult) {
        refreshAppList()
    } else if (result is ErrorResult) {
        errors.value = SingleEvent(result.exception)
    }
}
