package com.caltedor.android.model

import androidx.annotation.DrawableRes

/**
 * parentTypeId is optional; typeId is always required.
 */
class FabScheduleOptionData (
        val title: String,
        @DrawableRes val imageRes: Int ,
        type: Int,
        val typeId: String ,
        val parentTypeId: String? = null
) : FabOption(type) {
    /** A top-level type's option is shown with its label, as the header of its children. */
    val isVisibleLabel: Boolean get() = parentTypeId == null
}
