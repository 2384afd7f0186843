package companyinfo.viewmodel

import kotlinx.coroutines.CoroutineScope

/** Loads the signed-in user's name, client and logo. */
class BasicUserDataLoadCoroutine(
    private val viewModel: EditCompanyInformationViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.basicUserData.value = viewModel.getBasicUserData.execute(null)
    }
}
