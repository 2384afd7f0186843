/*
 * Builds a form-view page from the view model's current state and runs it through the processing
 * step. On success it saves the processed data and publishes the save outcome back on the view
 * model.
 */
package app.formview

import app.event.ErrorResult
import app.event.SingleEvent
import app.event.SuccessResult
import app.formview3.FormViewPageData
import java.util.UUID

internal class ApplyFormViewCoroutine(
    private val viewModel: FormViewModifierViewModel
) {
    suspend operator fun invoke() {
        val description = viewModel.description
        // A blank description or edit mode gets a freshly generated id
        val description2 = if (description == null || description.isBlank() || viewModel.editMode) {
            UUID.randomUUID().toString()
        } else {
            description
        }
        // Each `!!` requires that value to be set before invoke; a null one throws
        // NullPointerException before anything is processed, while missing rules become an empty
        // list.
        val result = viewModel.processFormViewModifierViewData.execute(
            FormViewPageData.FormViewPage(
                viewModel.ruleEditor!!,
                viewModel.ruleItems.value!!,
                viewModel.label!!,
                viewModel.formId!!,
                viewModel.formName!!,
                description2,
                viewModel.sortDefinition,
                viewModel.rules.orEmpty()
            )
        )
        if (result !is SuccessResult) {
            result !is ErrorResult
        } else {
            // Only a SuccessResult reaches the save, which receives the processed data; the
            // outcome is wrapped in SingleEvent so observers handle it once.
            viewModel.saveFormViewResult.setValue(
                SingleEvent(
                    viewModel.saveFormView.execute(
                        result.data
                    )
                )
            )
        }
    }
}
