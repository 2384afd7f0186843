package app.transition

import coil.request.ErrorResult
import coil.request.ImageResult
import coil.request.SuccessResult

/** A [Transition2] that applies the result drawable to the [TransitionTarget] without animation. */
object NoneTransition : Transition2 {

    override suspend fun transition(target: TransitionTarget, result: ImageResult) {
        // Results that are neither SuccessResult nor ErrorResult leave the target unchanged.
        when (result) {
            is SuccessResult -> target.onSuccess(result.drawable)
            is ErrorResult -> target.onError(result.drawable)
        }
    }

    override fun toString() = "coil.transition.NoneTransition"
}
