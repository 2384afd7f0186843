/*
 * Serializable style settings holding an optional list of color options.
 */
package com.caltedor.android.model

import java.io.Serializable

data class StyleSettings(val colorOptions: ArrayList<ColorOptions>?) : Serializable
