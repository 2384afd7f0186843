/*
 * Registers PlacesRepositoryImpl as one shared instance, also resolvable through the
 * PlacesRepository interface.
 */
package app.di3

import data.PlacesRepository
import app.repository.PlacesRepositoryImpl
import org.koin.dsl.bind

internal object VenueModuleHolder {
    val module = org.koin.dsl.module {
        single { PlacesRepositoryImpl(get(), get()) } bind (PlacesRepository::class)
    }
}
