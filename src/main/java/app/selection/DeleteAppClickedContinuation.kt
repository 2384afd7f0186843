/*
 * Reports a delete click by posting the clicked app as a one-shot event on the selection event
 * stream.
 */
package app.selection

import com.caltedor.android.model.App
import app.event.SingleEvent

internal suspend fun AppSelectionViewModel.deleteAppClicked(app: App) {
    appSelectionEvent.value = SingleEvent(app)
}
