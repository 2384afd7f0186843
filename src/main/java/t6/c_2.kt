package t6

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

/**
 * Transition of a Glide image request: [b] cross-fades the loaded image in.
 */
object c_2 {
    @JvmStatic
    fun b(): DrawableTransitionOptions = DrawableTransitionOptions.withCrossFade()
}
