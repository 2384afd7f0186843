package app.di3

import org.koin.core.KoinApplication

object ScopeHolder {
    /**
     * Stays null until assigned; every ScopeProvider lookup fails until then.
     */
    var instance: KoinApplication? = null
}
