package app.image

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.RequestOptions

/** Glide options for a record picture: the given drawable (an initials avatar) shows while it loads. */
fun buildModelRequest(placeholder: Drawable?): RequestOptions = RequestOptions.placeholderOf(placeholder)
