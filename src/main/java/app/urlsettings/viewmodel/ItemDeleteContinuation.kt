/*
 * Deletes a URL setting and, when it was the selected one, selects the repository default instead,
 * then reloads the list.
 */
package app.urlsettings.viewmodel

import app.event.SingleEvent
import com.caltedor.android.model.UrlSettings
import kotlinx.coroutines.launch

internal suspend fun UrlSettingsViewModel.itemDelete(url: UrlSettings) {
    deleteUrlSettings.execute(url)
    // newSelection stays null unless the deleted entry had selected set, so removing an unselected
    // entry leaves the selection alone.
    val newSelection = url.selected.takeIf { it }?.run {
        val urlSelected = settingsRepo.getDefault()
        urlSettingsSelected.execute(urlSelected)
        urlSelected
    }
    scope.launch {
        getList()
    }
    newSelection?.apply {
        selectedUrlSettings.value = SingleEvent(this)
    }
}
