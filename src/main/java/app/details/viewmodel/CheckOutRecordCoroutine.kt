package app.details.viewmodel

import app.checkout.ParamCheckOutAction
import app.event.SingleEvent
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Asks for the check-out form of the record shown; the request arrives in entityEvent. */
fun DetailsViewModel.checkOutRecord() = checkOutRecordCoroutine(this)

private fun checkOutRecordCoroutine(
    viewModel: DetailsViewModel
) {
    // Does nothing until itemData has a value.
    viewModel.itemData.value?.let { item ->
        viewModel.entityEvent.value = SingleEvent(
            ParamCheckOutAction(
                viewModel.appIdentification,
                viewModel.recordTypeId,
                item
            )
        )
    }
}

/** Runs checkOutRecord as the coroutine block the Java click listeners launch. */
class CheckOutRecordCoroutine(
    private val viewModel: DetailsViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.checkOutRecord()
    }
}
