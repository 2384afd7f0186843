/*
 * Holds the settings screen's state as LiveData and changes the current app's template version and
 * time-out preferences kept in AppDataCache. Each update runs in a coroutine on scope. Each
 * time-out updater removes the existing matching preference from the in-memory map and through
 * removeUserPreference. It then builds a new UserPreferences, adds it to the map, persists it with
 * saveUserPreference and publishes the value. The spoof time-out is also written to ConfigUtils
 * and read back through readSpoofTimeOut. The updaters need the current app, client and user to be
 * set in AppDataCache.
 */
package app.settings

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.di.factory.GetSelectedLanguage
import app.event.Result
import app.event.SingleEvent
import app.main.LoadAllAppList
import app.main.SaveAppSelectionUseCase
import app.session.AppDataCache
import app.settings2.RemoveUserPreferenceWorks
import app.settings2.SaveUserPreferenceWorks
import app.util.ConfigUtils
import com.caltedor.android.model.LanguageSettings
import com.caltedor.android.model.UserPreferences
import com.caltedor.android.model.marketplace.ParamInstallTemplate
import java.util.UUID
import kotlinx.coroutines.launch
import marketplace.GetLatestTemplateVersion
import marketplace.UpdateTemplateApp

class SettingsViewModel(val context: Context,
                        val selectedLanguage: GetSelectedLanguage,
                        val saveUserPreference: SaveUserPreferenceWorks,
                        val removeUserPreference: RemoveUserPreferenceWorks,
                        val latestTemplateVersion: GetLatestTemplateVersion,
                        private val installTemplateFromMarket: UpdateTemplateApp,
                        val loadAppList: LoadAllAppList,
                        val saveAppSelection: SaveAppSelectionUseCase
) : BaseViewModel() {

  val selsaRioEvents = MutableLiveData<SingleEvent<Boolean>>()
  val spoofEvents = MutableLiveData<SingleEvent<Boolean>>()
  val resultEvents = MutableLiveData<SingleEvent<Boolean>>()

  val versionText = MutableLiveData<String>()
  val languageSettings = MutableLiveData<LanguageSettings>()
  val selsaRioTimeOut = MutableLiveData<Int>()
  val spoofTimeOut = MutableLiveData<Int>()
  val isLoading = MutableLiveData<Boolean>()
  val isSaving = MutableLiveData<Boolean>()
  val isTemplateChecking = MutableLiveData<Boolean>()
  val isSpoofChecking = MutableLiveData<Boolean>()
  val isSelsaRioChecking = MutableLiveData<Boolean>()
  val isAppReady = MutableLiveData<Boolean>()
  val isUpdateAllowed = MutableLiveData<Boolean>()
  val templateEvents = MutableLiveData<SingleEvent<Result<String>>>()
  val isTemplateUpdating = MutableLiveData<Boolean>()
  val templateInstallResult = MutableLiveData<Result<String>>()
  /**
   * Keeps the last argument given to updateTemplate, including null.
   */
  var templateVersionOverride: String? = null

  companion object {
    /**
     * Declared as an extension in the companion so it can read the instance's context; the current
     * app's spoofDetectionTimeout, or 5 when there is no current app or no value, is passed to
     * ConfigUtils as the default for "spoof_time_out".
     */
    internal fun SettingsViewModel.readSpoofTimeOut(): Int {
      return ConfigUtils.getInt(context, "spoof_time_out", AppDataCache.currentApp?.spoofDetectionTimeout
          ?: 5)
    }
  }

  /** True when the latest template version is known and differs from the installed one. */
  fun isVersionDifferent(latestVersion: String?, currentVersion: String?): Boolean =
    !latestVersion.isNullOrEmpty() && latestVersion != currentVersion

  /**
   * Gives an empty string when there is no current app or it has no previous version.
   */
  fun getPreviousVersion(): String {
    val currentApp = AppDataCache.currentApp
    return currentApp?.previousVersion ?: ""
  }

  /**
   * A null templateVersion reinstalls the current app's currentVersion; for example, null with
   * currentVersion "2.1" sends version "2.1".
   */
  fun updateTemplate(templateVersion: String?) {
    templateVersionOverride = templateVersion
    scope.launch {
      isTemplateUpdating.value = true
      // Without a current app, an empty id is still sent to the install use case.
      val templateId = AppDataCache.currentApp?.templateId ?: ""
      val version = templateVersion ?: AppDataCache.currentApp?.currentVersion
      // The use case's returned Result is published as is, for observers of templateInstallResult.
      templateInstallResult.value = installTemplateFromMarket
          .execute(ParamInstallTemplate(
              id = templateId,
              version = version,
              checkEffects = true
          ))
    }
  }

  // Replaces the stored ready-mode time-out preference (item type 9) of the current app
  fun updateSelsaRioTimeOut(timeOut: Int) {
    scope.launch {
      // find returns only the first preference with this app id and item type 9, so only that one
      // is replaced.
      val prefsToRemove = AppDataCache.userPreferencesMap[AppDataCache.currentAppIdentification]
          ?.find { it.itemId == AppDataCache.currentApp?.id && it.preferenceItemType == 9 }
      prefsToRemove?.let {
        AppDataCache.userPreferencesMap[AppDataCache.currentAppIdentification]?.remove(it)
        removeUserPreference.execute(it)
      }
      // The new preference gets a fresh random id rather than reusing the removed one's id.
      val selsaRioTimeOutPreferences = UserPreferences(UUID.randomUUID().toString())
      // Each !! throws if the current app, client or user is missing, after any old preference has
      // already been removed.
      selsaRioTimeOutPreferences.itemId = AppDataCache.currentApp?.id!!
      selsaRioTimeOutPreferences.itemValue = timeOut.toString()
      selsaRioTimeOutPreferences.preferenceItemType = 9
      selsaRioTimeOutPreferences.preferenceType = 2
      selsaRioTimeOutPreferences.appId = AppDataCache.currentApp?.id!!
      selsaRioTimeOutPreferences.clientId = AppDataCache.currentClient?.id!!
      selsaRioTimeOutPreferences.userId = AppDataCache.currentUser?.id!!
      // The in-memory list gets the new entry only when the map already holds a list for this app
      // identification; saving happens regardless.
      AppDataCache.userPreferencesMap[AppDataCache.currentAppIdentification]?.add(selsaRioTimeOutPreferences)
      saveUserPreference.execute(selsaRioTimeOutPreferences)
      // Published only after the save call returns, so observers see the value that was just
      // stored.
      selsaRioTimeOut.value = timeOut
    }
  }

  // Replaces the stored spoof detection time-out preference (item type 10) of the current app
  fun updateSpoofTimeOut(timeOut: Int) {
    scope.launch {
      // Same replacement as the ready-mode updater, keyed on item type 10.
      val prefsToRemove = AppDataCache.userPreferencesMap[AppDataCache.currentAppIdentification]
          ?.find { it.itemId == AppDataCache.currentApp?.id && it.preferenceItemType == 10 }
      prefsToRemove?.let {
        AppDataCache.userPreferencesMap[AppDataCache.currentAppIdentification]?.remove(it)
        removeUserPreference.execute(it)
      }
      val spoofDetectionTimeOutPreferences = UserPreferences(UUID.randomUUID().toString())
      spoofDetectionTimeOutPreferences.itemId = AppDataCache.currentApp?.id!!
      spoofDetectionTimeOutPreferences.itemValue = timeOut.toString()
      spoofDetectionTimeOutPreferences.preferenceItemType = 10
      spoofDetectionTimeOutPreferences.preferenceType = 2
      spoofDetectionTimeOutPreferences.appId = AppDataCache.currentApp?.id!!
      spoofDetectionTimeOutPreferences.clientId = AppDataCache.currentClient?.id!!
      spoofDetectionTimeOutPreferences.userId = AppDataCache.currentUser?.id!!
      AppDataCache.userPreferencesMap[AppDataCache.currentAppIdentification]?.add(spoofDetectionTimeOutPreferences)
      saveUserPreference.execute(spoofDetectionTimeOutPreferences)
      // Writing the value to ConfigUtils means readSpoofTimeOut returns it on later reads.
      ConfigUtils.saveInt(context, "spoof_time_out", timeOut)
      // Read back through readSpoofTimeOut so the LiveData shows the same value other readers of
      // "spoof_time_out" get.
      spoofTimeOut.value = readSpoofTimeOut()
    }
  }
}
