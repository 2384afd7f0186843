package app.formview

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Saves the edited form view (ApplyFormViewCoroutine builds and saves it; the outcome arrives in
 * saveFormViewResult) as the coroutine block the save dialog's Java listener launches.
 */
class SaveFormViewCoroutine(
    private val viewModel: FormViewModifierViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ApplyFormViewCoroutine(viewModel)()
    }
}
