/*
 * Loads one app's configuration for a client and user, either from what is already stored or from
 * the server, and prepares the global cache from it. The invoke method checks the request and
 * decides whether the network must be used. On reload it first deletes the stored app data. It
 * starts the dashboard settings load in the caller's scope so that it runs alongside either path.
 * The local path reads the stored configuration. The server path fetches the configuration, runs
 * four more loads at once, stamps client and app ids on each part, saves every part through the
 * repository and then fills the cache. All storage and network access goes through the shared
 * MainDataLoader.
 */
package app.main

import android.content.res.Configuration

import com.caltedor.android.model.AppConfiguration
import com.caltedor.android.model.InvalidParamsException
import com.caltedor.android.model.UserPreferences
import com.caltedor.android.model.details.mappers
import com.caltedor.android.model.workflow.WorkflowDefinition

import app.workflow.Logger
import app.event.ErrorResult
import app.event.Result
import app.event.SuccessResult
import app.session.AppDataCache
import app.session.AppDataCache.AppIdentification

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class ProcessConfigurationCoroutine(
	private val request: ParamLoadAppConfig,
	private val loader: MainDataLoader
) {
	/**
	 * Returns SuccessResult(true) when a configuration was applied. Returns SuccessResult(false)
	 * when the local path finds no stored configuration. Otherwise it returns the first
	 * ErrorResult met.
	 */
	public suspend operator fun invoke(scope: CoroutineScope): Result<Boolean> {

		// Each missing value gives the same InvalidParamsException with code -3. userId and appId
		// must be non-empty, and clientId must be non-null.
		if (request.userId.isNullOrEmpty()) return ErrorResult(InvalidParamsException("Invalid Parameters", -3))
		if (request.appId.isNullOrEmpty()) return ErrorResult(InvalidParamsException("Invalid Parameters", -3))
		if (request.clientId == null) return ErrorResult(InvalidParamsException("Invalid Parameters", -3))

		val id = AppIdentification(request.clientId, request.appId)
		val appConfig = loader.repo.getAppConfiguration(request.clientId, request.appId)
		val configMissing = appConfig == null
		// For example, with reload false and a stored configuration whose networkCheckRequired is
		// false, the local path is taken. If any one of the three conditions is true, the server
		// path is taken.
		val checkNetwork = request.reload || configMissing || appConfig?.networkCheckRequired == true

		// This runs before the reload deletion, with the same network flag, and its result feeds
		// the global cache on both paths.
		val storageRes = loader.loadStorageSettings.execute(Pair(checkNetwork, request.appId))

		// Clear the stored app data before it is loaded again
		if (request.reload) {
			// appConfig was read before this deletion. Reload also forces checkNetwork, so the
			// local path never sees the wiped data.
			loader.repo.deleteUiSchemas(request.clientId, request.appId)
			loader.repo.deleteMenus(request.clientId, request.appId)
			loader.repo.deleteFullMenus(request.clientId, request.appId)
			loader.repo.deleteAppUserMaps(request.clientId, request.appId)
			loader.repo.deleteRoles(request.clientId, request.appId)
			loader.repo.deleteRolePrivileges(request.clientId, request.appId)
			loader.repo.deleteRecordRolePrivileges(request.clientId, request.appId)
			loader.repo.deleteMenuSettings(request.clientId, request.appId)
			loader.repo.deleteParentChildRelations(request.clientId, request.appId)
			loader.repo.deleteBiometricSettings(request.appId)
			loader.repo.deleteAppConfiguration(request.clientId, request.appId)
			loader.formViewRepo.deleteFormById(request.appId)
		}

		val dashboardSettings = scope.async(block = DashboardSettingsAsync(loader, checkNetwork, request))

		// Use the locally stored configuration
		if (!checkNetwork) {
			// A null stored configuration ends the call as a success with false, not as an error.
			val localConfig = loader.localAppConfiguration.execute(ParamLoadAppConfig(request.userId, request.clientId, request.appId, request.reload, appConfig))
				?: return SuccessResult(false)
			val userPreferences = loader.repo.getUserPreferences(request.clientId, request.appId)
			loader.applySpoofSettings(userPreferences, localConfig.biometricSetting)
			loader.setupGlobalCache.execute(ParamsSetupGlobalConstants(request.clientId, request.appId, localConfig, dashboardSettings.await(), storageRes, userPreferences as MutableList<UserPreferences>, null))
			return SuccessResult(true)
		}

		// A server error is returned before any of the concurrent loads below are started.
		val serverResult = loader.repo.loadAppConfigurationFromServer(request.clientId, request.appId)
		val serverConfig = when (serverResult) {
			is SuccessResult -> serverResult.data
			is ErrorResult -> return serverResult
		}

		val formViewList = scope.async(block = ResultFormViewListAsync(loader, id, request))
		val userPreferences = scope.async(block = ResultUserPreferencesAsync(loader, request))
		val sharedSchemas = scope.async(block = SharedSchemaResultAsync(loader, request))
		val updatedUser = scope.async(block = UpdateUserResultAsync(loader, id, request))

		val formViewListRes = formViewList.await()
		val userPreferencesRes = userPreferences.await()
		// The user result is checked before the form view and preference results, so its error
		// takes priority over theirs.
		val userResult = updatedUser.await()
		if (userResult is ErrorResult) return userResult
		if (userResult is SuccessResult) {
			AppDataCache.currentApp?.let {
				val roleId = userResult.data?.roleId
				// A role from the server that differs from the current app's role is saved and
				// also written into the cached app.
				if (roleId != null && it.roleId != roleId) {
					loader.repo.updateAppRoleId(it.id, roleId)
					it.roleId = roleId
				}
			}
		}

		if (formViewListRes is ErrorResult) return formViewListRes
		if (userPreferencesRes is SuccessResult) {
			loader.applySpoofSettings(userPreferencesRes.data, serverConfig.biometricSetting)
		} else if (userPreferencesRes is ErrorResult) {
			return userPreferencesRes
		}

		val sharedSchemasRes = sharedSchemas.await()
		val dashboardSettingsRes = dashboardSettings.await()

		val appConfiguration = AppConfiguration(request.clientId, request.appId)
		appConfiguration.currentLanguageId = serverConfig.currentlanguageID
		appConfiguration.dashboardId = serverConfig.dashBoardId
		// Only the language, dashboard and workflows come from the server. This object is saved
		// only after all other parts are saved.
		appConfiguration.workFlows = WorkflowDefinition(serverConfig.workflowDefinition).workflows

		// Add shared schemas that the server configuration does not contain yet
		if (sharedSchemasRes is SuccessResult) {
			for (schema in sharedSchemasRes.data) {
				// Shared schemas are matched by id, and server entries win. If the server sent no
				// schema list, nothing is added.
				val existing = serverConfig.schemas?.firstOrNull { it.id == schema.id }
				if (existing == null) serverConfig.schemas?.add(schema)
			}
		}

		serverConfig.biometricSetting?.let {
			loader.repo.saveBiometricSettings(request.appId, it)
		}

		serverConfig.schemas?.forEach { item ->
			item.clientId = request.clientId
			val overviewConfig = item.overviewConfigurationServer?.mappers()
			// Large and extra-large screens get the tablet overview, and smaller screens get the
			// phone overview.
			val overview = if (loader.context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK >= Configuration.SCREENLAYOUT_SIZE_LARGE) overviewConfig?.tablet else overviewConfig?.phone
			item.overviewConfiguration = overview
			// The raw server form is cleared so that only the chosen overview is saved with the
			// schema.
			item.overviewConfigurationServer = null
		}
		loader.repo.saveUiSchemas(serverConfig.schemas)

		serverConfig.menus?.forEach { item ->
			item.clientId = request.clientId
			item.appId = request.appId
		}
		loader.repo.saveMenus(serverConfig.menus)

		serverConfig.fullMenus?.forEach { item ->
			item.clientId = request.clientId
			item.appId = request.appId
		}
		loader.repo.saveFullMenus(serverConfig.fullMenus)

		loader.repo.saveAppUserMaps(serverConfig.appUserMaps)

		serverConfig.roles?.forEach { item ->
			item.appId = request.appId
			item.clientId = request.clientId
		}
		loader.repo.saveRoles(serverConfig.roles)

		serverConfig.rolePrivileges?.forEach { item ->
			item.appId = request.appId
			item.clientId = request.clientId
		}
		loader.repo.saveRolePrivileges(serverConfig.rolePrivileges)

		serverConfig.recordRolePrivileges?.forEach { item ->
			item.appId = request.appId
			item.clientId = request.clientId
		}
		loader.repo.saveRecordRolePrivileges(serverConfig.recordRolePrivileges)

		loader.repo.saveMenuSettings(serverConfig.menuSettings)
		// Menu settings are also kept in memory under this client and app id.
		serverConfig.menuSettings?.let { AppDataCache.menuSettingsMap[id] = it }

		serverConfig.parentChildRelations?.forEach { item ->
			item.appId = request.appId
			item.clientId = request.clientId
		}
		loader.repo.saveParentChildRelations(serverConfig.parentChildRelations)

		loader.repo.saveAppConfiguration(appConfiguration)
		// Schedules are refreshed only after every part has been saved.
		loader.refreshSchedules(request.userId)

		loader.setupGlobalCache.execute(ParamsSetupGlobalConstants(request.clientId, request.appId, serverConfig, dashboardSettingsRes, storageRes, (userPreferencesRes as SuccessResult).data, (userResult as SuccessResult).data))

		if (request.reload) {
			// The reload flag is cleared only when the whole server path has reached this point.
			loader.prefManager.setBoolean("ConfigReload", false)
			Logger.debug("LoadAppConfiguration", "isConfigReload SET TO : false")
		}

		return SuccessResult(true)
	}
}
