/*
 * Maps version numbers to concrete migrations for the base manager's upgrade loop. Versions 345,
 * 349 and 351 each run their own migration with a new Any() input. Every other version in the
 * range does nothing and is still saved as done by the base loop.
 */
package app.session

import app.database.UserAppDao
import app.migration.SelsaRioUpdateMigration
import app.migration.ReloadAppConfigurationForMigration as ReloadAppConfigurationMigration
import app.migration.SubscriptionUpdateMigration
import app.workflow.PrefsStore

/***
 * Runs the data migrations for versions 345, 349 and 351
 */
class DataUpdateManagerImpl(
    preferenceManager: PrefsStore,
    private val upgradeTo345: SubscriptionUpdateMigration,
    private val upgradeTo349: SelsaRioUpdateMigration,
    private val upgradeTo351: ReloadAppConfigurationMigration,
    appStore: UserAppDao
) : DataUpdateManagerAbsImpl(preferenceManager,appUpgradeStore = appStore) {

    override suspend fun upgradeToVersion(version: Int) {
        // With no else branch, unmatched versions return normally.
        when (version) {
            345 -> upgradeTo345.execute(Any())
            349 -> upgradeTo349.execute(Any())
            351 -> upgradeTo351.execute(Any())
        }
    }
}
