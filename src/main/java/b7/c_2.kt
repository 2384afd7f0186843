package b7

import android.graphics.drawable.Drawable
import c7.d_2
import com.bumptech.glide.request.target.CustomTarget

/**
 * Glide target of any size: [d] gets the loaded resource, [h] is told of a failed load, and [k]
 * of the request being cleared (the placeholder to show while the resource is gone).
 */
abstract class c_2<T : Any> : CustomTarget<T>() {

    abstract fun d(resource: T, transition: d_2<in T>?)

    abstract fun k(placeholder: Drawable?)

    open fun h(placeholder: Drawable?) {}

    override fun onResourceReady(resource: T, transition: d_2<in T>?) = d(resource, transition)

    override fun onLoadCleared(placeholder: Drawable?) = k(placeholder)

    override fun onLoadFailed(errorDrawable: Drawable?) = h(errorDrawable)
}
