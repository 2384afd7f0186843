/*
 * Like FabOption1, but also holds an optional payload of type T, which is null by default.
 */
package com.caltedor.android.model

import androidx.annotation.DrawableRes

class FabOptionData<out T> (
        val title: String,
        @DrawableRes val imageRes: Int ,
        type: Int,
        val data: T? = null
) : FabOption(type) {
}
