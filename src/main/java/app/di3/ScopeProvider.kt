package app.di3

import org.koin.core.Koin
import org.koin.core.component.KoinComponent

// Resolves dependencies from the Koin application kept in ScopeHolder instead of the global one.
interface ScopeProvider: KoinComponent {
    /**
     * Throws if ScopeHolder.instance is still null, so it must be set before any injection.
     */
    override fun getKoin(): Koin
            = ScopeHolder.instance?.koin!!
}
