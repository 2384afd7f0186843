/*
 * Raises isTemplateUpdating, publishes the latest version for the current app's templateId as a
 * SingleEvent, then clears the flag.
 */
package app.settings

import app.event.SingleEvent
import app.session.AppDataCache

suspend fun SettingsViewModel.checkLatestVersion() {
    isTemplateUpdating.value = true
    templateEvents.value =
        SingleEvent(latestTemplateVersion.execute(AppDataCache.currentApp?.templateId.orEmpty()))
    isTemplateUpdating.value = false
}
