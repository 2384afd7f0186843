/*
 * Serializable pair tying a choice ID to its color code string.
 */
package com.caltedor.android.model

import java.io.Serializable

data class ColorOptions(
        val choiceId: String,
        val colorCode: String,
) : Serializable
