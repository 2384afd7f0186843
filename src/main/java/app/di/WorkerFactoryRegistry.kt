/*
 * Registers AppWorkManagerFactory as a delegate at construction, so WorkManager asks it first and
 * falls back when it returns null.
 */
package app.di

import androidx.work.DelegatingWorkerFactory
import app.workflow.Logger

class WorkerFactoryRegistry   constructor(
    appWorkManagerFactory: AppWorkManagerFactory
    )
    : DelegatingWorkerFactory() {
    init {
        Logger.debug(TAG_DEBUG, "initialized")
        addFactory(appWorkManagerFactory)
    }

    companion object {
        private const val TAG_DEBUG = "WorkerFactory"
    }
}
