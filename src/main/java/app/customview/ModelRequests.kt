package app.customview

import android.graphics.drawable.Drawable

/** Request options for images whose stand-in (an initials avatar) is shown while they load. */
object ModelRequests {

    fun buildModelRequest(placeholder: Drawable?): a7.f_2 = a7.f_2().o(placeholder)

    fun placeholderOf(placeholder: Drawable?): a7.f_2 = a7.f_2().o(placeholder)
}
