/*
 * Supplies application-wide objects: provideApplicationContext turns the CalteDor application into
 * the Context most other providers take, and the rest either look up an object from that context
 * or the application, or hand their argument back under an interface type.
 */
package app.di2

import android.app.NotificationManager
import android.content.Context
import android.content.SharedPreferences
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.preference.PreferenceManager
import app.analytics.AnalyticsLogger
import app.analytics.AnalyticsTracker
import app.deeplink.DeepLinkHandler
import app.deeplink.DynamicLinkManager
import app.repository.NotificationRepo
import app.repository.NotificationRepoImpl
import app.session.PreferencesStore
import app.storage.AppDirectories
import com.caltedor.android.CalteDor

/**
 * Application-wide bindings: the application context, its preferences and system services, and
 * the interfaces the app's implementations stand for.
 */
class ApplicationModule {
    fun provideAppDirectories(context: Context): AppDirectories = AppDirectories.getInstance(context)

    fun provideApplicationContext(application: CalteDor): Context = application.applicationContext

    /**
     * Returns the same instance it receives, so code asking for DeepLinkHandler, AnalyticsLogger
     * or NotificationRepo gets the implementation passed in.
     */
    fun provideDeepLinkManager(manager: DynamicLinkManager): DeepLinkHandler = manager

    fun provideEventManaging(tracker: AnalyticsTracker): AnalyticsLogger = tracker

    /**
     * Despite its name, returns the process-wide LocalBroadcastManager.
     */
    fun provideFilterRepository(context: Context): LocalBroadcastManager = LocalBroadcastManager.getInstance(context)

    fun provideNotificationRepository(repository: NotificationRepoImpl): NotificationRepo = repository

    /**
     * Wraps the same default preferences file that provideSharedPreferences returns, so values
     * written through either are seen by the other.
     */
    fun providePreferencesStore(context: Context): PreferencesStore =
        PreferencesStore(PreferenceManager.getDefaultSharedPreferences(context))

    fun provideSharedPreferences(application: CalteDor): SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(application)

    fun provideNotificationManager(context: Context): NotificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
}
