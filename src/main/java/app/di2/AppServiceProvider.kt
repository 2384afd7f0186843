/*
 * Supplies one dependency per instance. get() picks an ApplicationModule factory method by
 * providerId and passes it the object from contextProvider, cast to the type that method takes.
 */
package app.di2

import android.content.Context
import app.analytics.AnalyticsTracker
import app.deeplink.DynamicLinkManager
import app.repository.NotificationRepoImpl
import com.caltedor.android.CalteDor
import javax.inject.Provider

class AppServiceProvider constructor(private val module: ApplicationModule,
                                     private val contextProvider: Provider<*>,
                                     private val providerId: Int) : Provider<Any?> {
    override fun get(): Any? {
        // Nothing is cached here: each call reads contextProvider again and calls the module
        // again. If providerId does not match the type of the provider's object, the cast throws
        // ClassCastException.
        return when(providerId) {
            0 -> module.provideAppDirectories(contextProvider.get() as Context)
            1 -> module.provideApplicationContext(contextProvider.get() as CalteDor)
            2 -> module.provideDeepLinkManager(contextProvider.get() as DynamicLinkManager)
            3 -> module.provideEventManaging(contextProvider.get() as AnalyticsTracker)
            4 -> module.provideFilterRepository(contextProvider.get() as Context)
            5 -> module.provideNotificationRepository(contextProvider.get() as NotificationRepoImpl)
            6 -> module.providePreferencesStore(contextProvider.get() as Context)
            7 -> module.provideSharedPreferences(contextProvider.get() as CalteDor)
            else -> {
                // Any id outside 0 to 7, negatives included, ends up here and yields the
                // notification manager.
                module.provideNotificationManager(contextProvider.get() as Context)
            }
        }
    }
}
