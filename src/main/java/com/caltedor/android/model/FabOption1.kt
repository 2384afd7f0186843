/*
 * An option with a title and a drawable resource icon, plus its base type.
 */
package com.caltedor.android.model

import androidx.annotation.DrawableRes

class FabOption1 (
        val title: String,
        @DrawableRes val imageRes: Int ,
        type: Int
) : FabOption(type) {
}
