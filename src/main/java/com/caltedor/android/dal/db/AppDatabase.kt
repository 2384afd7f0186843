/*
 * Declares the app's database type as an abstract subclass of t_2, with one abstract accessor per
 * DAO type and no bodies here. The return type of each accessor, not its name, decides which DAO
 * it yields, so getRelationDao gives a UserDao.
 */
package com.caltedor.android.dal.db

import app.data.notifications.NotificationDao as AppNotificationDao
import app.database.ChartSettingsDao
import app.database.ClientDao
import app.database.ClientDetailsDao
import app.database.CloudFileDao
import app.database.NotificationDao
import app.database.ScheduleDao
import app.database.ScheduleUserMappingDao
import app.sync.SyncDao
import app.database.UrlSettingsDao
import app.database.UserAppDao
import app.database.UserDao
import app.database.UserRoutingDetailsDao
import app.database.ScheduleEventDao
import app.database.FormViewDao
import r3.t_2

abstract class AppDatabase : t_2() {
    abstract fun getRelationDao(): UserDao
    abstract fun getContactDao(): UserRoutingDetailsDao
    abstract fun getAlertDao(): UserAppDao
    abstract fun getActivityLogDao(): ChartSettingsDao
    abstract fun getAggregationDao(): ClientDao
    abstract fun getAddressDao(): ClientDetailsDao
    abstract fun getApiCacheDao(): CloudFileDao
    abstract fun getServerAlertDao(): FormViewDao
    abstract fun getModuleDao(): NotificationDao
    /**
     * app.database.NotificationDao comes from getModuleDao, while this accessor returns the
     * separate notifications type imported under the alias AppNotificationDao.
     */
    abstract fun getSyncStateDao(): AppNotificationDao
    abstract fun getUserDao(): ScheduleDao
    abstract fun getReportDao(): ScheduleEventDao
    abstract fun getSettingsDao(): ScheduleUserMappingDao
    abstract fun getNotificationDao(): SyncDao
    abstract fun getFilterDao(): UrlSettingsDao
}
