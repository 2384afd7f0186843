/*
 * Crossfades a TransitionTarget from its current placeholder to a Coil image result, and suspends
 * until the fade ends. Memory-cache hits and hidden views get the result drawable directly.
 * Otherwise a CrossfadeDrawable is built and handed to the target, and its end callback resumes
 * the coroutine. If the coroutine is cancelled or anything throws, the drawable is stopped and the
 * throwable is rethrown.
 */
package app.transition

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import coil.decode.DataSource
import coil.drawable.CrossfadeDrawable
import coil.request.ErrorResult
import coil.request.ImageResult
import coil.request.SuccessResult
import coil.size.Scale
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/** A [Transition2] that animates between the current drawable and the result drawable. */
class CrossfadeTransition() : Transition2 {

    /**
     * This is a fixed fade length, and equals, hashCode and toString all depend on it alone.
     */
    val durationMillis = 100
    val reverse = false

    override suspend fun transition(target: TransitionTarget, result: ImageResult) {
        // Don't animate results served from the memory cache.
        if (result is SuccessResult && result.metadata.dataSource == DataSource.MEMORY_CACHE) {
            target.onSuccess(result.drawable)
            return
        }

        // We can't animate if the target isn't visible.
        if (target.view.isVisible.not()) {
            when (result) {
                is SuccessResult -> target.onSuccess(result.drawable)
                is ErrorResult -> target.onError(result.drawable)
            }
            return
        }

        var animation: CrossfadeDrawable? = null
        try {
            // Suspend the coroutine until the animation completes.
            return suspendCancellableCoroutine { continuation ->
                val placeholder = target.placeholder
                val drawable = result.drawable
                // FIT_START, FIT_CENTER, FIT_END and CENTER_INSIDE map to Scale.FIT; any other
                // scale type, or a view that is not an ImageView, uses Scale.FILL.
                val scale = (target.view as? ImageView)?.let { if (it.scaleType in setOf(ImageView.ScaleType.FIT_START, ImageView.ScaleType.FIT_CENTER, ImageView.ScaleType.FIT_END, ImageView.ScaleType.CENTER_INSIDE)) Scale.FIT else Scale.FILL } ?: Scale.FILL
                // fadeStart is true for every error result, and for a success only when its
                // metadata has no placeholder memory cache key.
                val fadeStart = result !is SuccessResult || !result.metadata.isPlaceholderMemoryCacheKeyPresent
                val crossfade = CrossfadeDrawable(
                    placeholder,
                    drawable,
                    scale,
                    durationMillis,
                    fadeStart,
                    reverse
                )
                // The drawable is stored outside the lambda so the catch block can stop it after
                // cancellation.
                animation = crossfade
                crossfade.apply {
                    val callback = object : Animatable2Compat.AnimationCallback() {
                        override fun onAnimationEnd(drawable: Drawable?) {
                            // Unregistering first stops the callback from running again and
                            // resuming the continuation a second time.
                            unregisterAnimationCallback(this)
                            continuation.resume(Unit)
                        }
                    }
                    registerAnimationCallback(callback)
                }

                when (result) {
                    is SuccessResult -> target.onSuccess(crossfade)
                    is ErrorResult -> target.onError(crossfade)
                }
            }
        } catch (throwable: Throwable) {
            // Cancellation arrives here as a CancellationException, and the fade is stopped before
            // it propagates.
            animation?.stop()
            throw throwable
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is CrossfadeTransition && durationMillis == other.durationMillis
    }

    override fun hashCode() = durationMillis

    override fun toString() = "CrossfadeTransition(durationMillis=$durationMillis)"
}
