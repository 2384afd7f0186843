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
}
