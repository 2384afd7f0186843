// Stand-in for lamudi phonefield's PhoneEditText (the library can't be had): the PhoneField entry
// with a contact icon beside it that the host can listen to.
package com.lamudi.phonefield

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

open class PhoneEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : PhoneField(context, attrs, defStyleAttr) {

    /** Icon next to the number; the host sets what a tap on it does. */
    val contactIcon: ImageView = ImageView(context).also {
        it.setImageResource(android.R.drawable.ic_menu_call)
        addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }
}
