package app.details.viewmodel

import app.checkout.ParamCheckOutAction
import app.event.SingleEvent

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
