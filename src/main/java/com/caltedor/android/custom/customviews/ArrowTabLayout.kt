/*
 * Plain arrow-styled variant of the arrow tab bar. It differs from the pill variant only in the
 * layout it inflates.
 */
package com.caltedor.android.custom.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.caltedor.android.R

class ArrowTabLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseArrowTabLayout(context, attrs, defStyleAttr) {

    /**
     * Called during base construction. The layout must contain leftButton, rightButton and
     * tabLayout ids, because the base looks them up right after this call.
     */
    override fun inflateLayout() {
        LayoutInflater.from(context).inflate(R.layout.arrow_tab_layout, this, true)

    }
}
