package a7

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

/**
 * Glide request options under short names: f sets the disk cache strategy, n the placeholder,
 * g the error image, o a placeholder drawable, i an error drawable, u the timeout in ms,
 * j crops the image to fill its view from the centre.
 */
class f_2 : RequestOptions() {

    fun f(strategy: DiskCacheStrategy): f_2 {
        diskCacheStrategy(strategy)
        return this
    }

    fun n(placeholderId: Int): f_2 {
        placeholder(placeholderId)
        return this
    }

    fun g(errorId: Int): f_2 {
        error(errorId)
        return this
    }

    fun o(placeholder: Drawable?): f_2 {
        placeholder(placeholder)
        return this
    }

    fun i(error: Drawable?): f_2 {
        error(error)
        return this
    }

    fun u(timeoutMs: Int): f_2 {
        timeout(timeoutMs)
        return this
    }

    fun j(): f_2 {
        centerCrop()
        return this
    }
}
