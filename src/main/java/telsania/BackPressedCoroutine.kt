/*
 * On back press, sends an idle request state to the view model's input processor.
 */
package telsania

import app.sync.model.RequestState

class BackPressedCoroutine(private val viewModel: TelsaNiaViewModel){

    suspend operator fun invoke() {
        viewModel.inputProcessor.fetchData(
            RequestState.Idle
        )
    }
}
