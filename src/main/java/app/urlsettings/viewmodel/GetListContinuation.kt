/*
 * Replaces urlSettingsList with whatever getUrlSettingsList returns for an Any() argument.
 */
package app.urlsettings.viewmodel

internal suspend fun UrlSettingsViewModel.getList() {
    urlSettingsList.value = getUrlSettingsList.execute(Any())
}
