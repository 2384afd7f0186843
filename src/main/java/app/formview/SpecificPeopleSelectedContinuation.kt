package app.formview

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the people to pick from (specificPeopleSelected) as the coroutine block the save dialog's
 * Java listener launches from its refresh button.
 */
class SpecificPeopleSelectedContinuation(
    private val viewModel: FormViewModifierViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.specificPeopleSelected()
    }
}
