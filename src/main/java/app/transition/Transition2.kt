/*
 * Contract for applying an image result to a TransitionTarget, possibly animated.
 */
package app.transition

import coil.request.ImageResult

interface Transition2 {
    suspend fun transition(target: TransitionTarget, result: ImageResult)

    companion object {

        @JvmField
        val defaultDurationMillis: Int = 0
    }
}
