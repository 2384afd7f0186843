/*
 * Holds a separate Koin application with the place picker's modules, which ScopeProvider classes
 * resolve from instead of any global Koin.
 */
package app.di3

import android.app.Application
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.dsl.koinApplication

object ScopeHolder {
    var instance: KoinApplication? = null

    /** Starts the place picker's own Koin application with its modules, once per process. */
    fun instantiateInApplication(application: Application) {
        // Later calls do nothing, so the first Application passed supplies the context for every
        // module.
        if (instance == null) {
            instance = koinApplication {
                androidContext(application)
                modules(listOf(NetworkModuleHolder.module, LocationModuleHolder.module,
                        DataModuleHolder.module, VenueModuleHolder.module, ViewModelModuleHolder.module))
            }
        }
    }
}
