/*
 * Derives text from a LanguageSettings: ID gives a fixed key for the device default and the
 * language's display name otherwise, and getLocalizedString reads the device default label from
 * string resources.
 */
@file:JvmName("LanguageKt")

package com.caltedor.android.model

import android.content.Context
import com.caltedor.android.R

val LanguageSettings.ID: String get() =
    when(this) {
        LanguageSettings.DeviceDefault -> "device_default"
        is LanguageSettings.AppSupported -> language.name
    }
fun LanguageSettings.getLocalizedString(context: Context): String =
    when(this) {
        LanguageSettings.DeviceDefault -> context.getString(R.string.device_default)
        is LanguageSettings.AppSupported -> language.name
    }
