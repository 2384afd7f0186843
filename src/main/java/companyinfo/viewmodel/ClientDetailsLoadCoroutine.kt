package companyinfo.viewmodel

import app.event.ErrorResult
import app.event.Result
import app.event.SingleEvent
import app.event.SuccessResult
import com.caltedor.android.model.ClientDetails
import kotlinx.coroutines.CoroutineScope

/** Fetches the details of client [clientId] from the server and shows them. */
class ClientDetailsLoadCoroutine(
    private val viewModel: EditCompanyInformationViewModel,
    private val clientId: Long
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val result = viewModel.retrieveClientDetails.execute(clientId) as Result<*>
        if (result is SuccessResult) {
            (result.data as? ClientDetails)?.let { viewModel.clientDetails.value = it }
        } else if (result is ErrorResult) {
            // Without the server the stored details are shown, if there are any.
            val stored = viewModel.getClientDetails.execute(clientId)
            if (stored is SuccessResult<*>) (stored.data as? ClientDetails)?.let { viewModel.clientDetails.value = it }
        }
        viewModel.loading.value = false
        viewModel.updateStatus.value = SingleEvent(result)
    }
}
