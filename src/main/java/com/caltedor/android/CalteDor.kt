/*
 * Sets up the application process. Dagger injects the logging trees and the WorkManager
 * configuration, and onCreate then plants those trees, writes the shared downloader settings and
 * queues its cleanup task, initializes the download queue and tries to update the TLS security
 * provider. Biometric lifecycle callbacks are registered last, so they apply to the activities
 * created after startup.
 */
package com.caltedor.android

import android.os.Build
import app.base.BiometricRepo
import cleanup.CleanupTask
import androidx.work.Configuration as AppConfiguration
import core.DownloadCore
import core.DownloadExecutors
import database.DownloadDbHelper
import app.di.ActivityInjectorComponent
import downloader.DownloadComponents
import downloader.DownloadQueue
import app.factory.CrashlyticsTree
import app.factory.FileTree
import logging.TreeRegistry
import network.DownloadHttpClient
import app.session.AppEndpoints
import app.workflow.Logger
import com.google.android.gms.security.ProviderInstaller
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.android.AndroidInjector
import dagger.android.DaggerApplication
import java.util.Locale
import javax.inject.Inject
import javax.net.ssl.SSLContext

@Suppress("unused")
class CalteDor : DaggerApplication(), AppConfiguration.Provider {
  @Inject
  lateinit var configuration: AppConfiguration

  /**
   * Resolved on first read: API 24 and above take the first entry of the locale list, while older
   * releases read the single deprecated locale field.
   */
  val locale = lazy {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      resources.configuration.locales[0]
    } else {
      resources.configuration.locale
    }
  }

  @Inject
  lateinit var crashlyticsTree: CrashlyticsTree

  @Inject
  lateinit var fileLoggingTree: FileTree

  /**
   * WorkManager reads this when it initializes on demand, and the field it returns is only set
   * once injection has run in onCreate.
   */
  override fun getWorkManagerConfiguration(): AppConfiguration
    = configuration

  override fun applicationInjector(): AndroidInjector<out DaggerApplication> = ActivityInjectorComponent.CalteDorInjector().create(this)

  override fun onCreate() {
    // Must come first, because DaggerApplication performs injection here and the lateinit trees
    // used below are unset until then.
    super.onCreate()
    if (AppEndpoints.isNonProduction) {
      // plant the file logging tree for non-production builds
      TreeRegistry.addTree(fileLoggingTree)
    }
    FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
    TreeRegistry.addTree(crashlyticsTree)
    // configure the downloader and run its cleanup task in the background
    val httpClient = DownloadHttpClient()
    val components = DownloadComponents.instance
    components.readTimeout = 20000
    components.connectTimeout = 20000
    components.userAgent = "PRDownloader"
    components.httpClient = httpClient
    components.dbHelper = DownloadDbHelper(this)
    (DownloadCore.getInstance().executorSupplier as DownloadExecutors).backgroundExecutor.execute(CleanupTask(30))
    DownloadQueue.initialize()
    // Any failure is only logged, and startup continues with the platform's existing security
    // provider.
    try {
      ProviderInstaller.installIfNeeded(applicationContext)
      val sslContext: SSLContext = SSLContext.getInstance("TLSv1.2")
      sslContext.init(null, null, null)
      sslContext.createSSLEngine()
    } catch (e: Exception) {
      Logger.warn("CalteDor", "Download failed $e")
    }
    registerActivityLifecycleCallbacks(BiometricRepo())
  }
}
