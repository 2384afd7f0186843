/*
 * Runs stepwise data migrations keyed by a version number stored in preferences. For each version
 * above the stored one, up to NEXT_UPDATE, it calls the subclass's upgradeToVersion on the IO
 * dispatcher. Each version is saved once its upgrade returns. Failures are logged, not thrown to
 * the caller.
 */
package app.session

import app.base.AppDispatchers
import app.database.UserAppDao
import app.workflow.Logger
import app.workflow.PrefsStore
import kotlinx.coroutines.withContext

abstract class DataUpdateManagerAbsImpl internal constructor(
    protected val preferenceManager: PrefsStore
    , protected val appUpgradeStore: UserAppDao
) : DataUpdate {
    override suspend fun init() {
        try {
            var lastUpdatedAppVersion: Int = preferenceManager.getIntFrom("SpGlobalSettings", "lastUpdatedAppVersion", -1)
            if (lastUpdatedAppVersion == -1) {
                if (lastUpdatedAppVersion != NEXT_UPDATE) {
                    // result is not used
                    appUpgradeStore.getAppCount()
                    lastUpdatedAppVersion = preferenceManager.getIntFrom("SpGlobalSettings", "lastUpdatedAppVersion", -1) //check again on the preferences
                }
            }
            Logger.debug("DataUpdateManager", "last updated version : $lastUpdatedAppVersion")
            // No version is stored even after the recheck, so the newest version is saved and no
            // migration runs.
            if (lastUpdatedAppVersion == -1) {
                preferenceManager.saveIntTo("SpGlobalSettings", "lastUpdatedAppVersion", NEXT_UPDATE); // save the max version
                return
            }
            var i = 1
            while (true) {
                // Because i starts at 1, the stored version itself is skipped; a stored 349 runs
                // versions 350 through 504.
                val version = lastUpdatedAppVersion + i++
                if (version > NEXT_UPDATE) break

                try {

                    withContext(AppDispatchers.ioDispatcher) {
                        Logger.debug("DataUpdateManager", "on upgrade called for : $version")
                        upgradeToVersion(version)
                    }

                    // This is saved only after the upgrade returns, so a failed version is retried
                    // on the next init.
                    preferenceManager.saveIntTo("SpGlobalSettings", "lastUpdatedAppVersion", version)
                } catch (e: java.lang.Exception) {
                    // The wrapped error names the failing version and reaches the outer catch,
                    // which ends the loop.
                    throw Exception("exception for data update version $version", e)
                }
            }
        } catch (e: Exception) {
            Logger.errorThrowable("DataUpdateManager", e)
        }

    }

    protected abstract suspend fun upgradeToVersion(version: Int)

    companion object {
        const val NEXT_UPDATE = 504 // next update for prefs
    }
}
