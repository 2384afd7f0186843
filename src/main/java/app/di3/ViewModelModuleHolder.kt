/*
 * Declares three view models through Koin's viewModel DSL, so each is tied to its Android
 * ViewModel owner with by-type dependencies.
 */
package app.di3

import app.details.DetailsViewModel
import app.placepicker.PickerViewModel
import app.search.SearchViewModel
import org.koin.androidx.viewmodel.dsl.viewModel

internal object ViewModelModuleHolder {
    val module = org.koin.dsl.module {
        viewModel { SearchViewModel(get(), get()) }
        viewModel { DetailsViewModel(get()) }
        viewModel { PickerViewModel(get(), get()) }
    }
}
