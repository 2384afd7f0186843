/*
 * Saves a newly chosen URL setting and, on success, rebuilds urlSettingsList so that only the
 * entry with the matching id has selected set.
 */
package app.urlsettings.viewmodel

import app.event.ErrorResult
import app.event.SuccessResult
import app.workflow.Logger
import com.caltedor.android.model.UrlSettings
import app.event.SingleEvent

internal suspend fun UrlSettingsViewModel.itemSelected(url: UrlSettings) {
            val result = urlSettingsSelected.execute(url)
            // If urlSettingsList holds no value yet, the map chain yields null and the list is
            // left unchanged.
            if (result is SuccessResult<*>) urlSettingsList.value?.map {
                it.copy(selected = url.id == it.id).apply {
                    // Only for the entry whose id matches is a SingleEvent posted to
                    // selectedUrlSettings.
                    selected.takeIf { it }?.run {
                        selectedUrlSettings.value = SingleEvent(it)
                    }
                }
            }?.toCollection(ArrayList())?.let { urlSettingsList.value = it }
            else if (result is ErrorResult) {
                // An ErrorResult is only logged, so the list and selection stay as they were.
                Logger.errorThrowable("UrlSettingsViewModel", result.exception)
            }
        }
