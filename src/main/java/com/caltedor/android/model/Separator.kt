/*
 * Label separator type; the shared default is a colon string with the 2 dp margin.
 */
package com.caltedor.android.model

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

sealed class Separator {
    class StringSeparator(val value: String, val margin: Dp = 2.dp) : Separator()
    companion object{
        val default = StringSeparator(value = ":")
    }
}
