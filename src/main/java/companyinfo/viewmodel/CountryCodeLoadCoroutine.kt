package companyinfo.viewmodel

import kotlinx.coroutines.CoroutineScope

/** Finds the country the device is in, as the default country of phone numbers. */
class CountryCodeLoadCoroutine(
    private val viewModel: EditCompanyInformationViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.countryCode.value = viewModel.getCountryCode.execute(null)
    }
}
