/*
 * Turns a stored language code into a setting; null, blank and unknown codes all fall back to
 * DeviceDefault, so get never returns null.
 */
package com.caltedor.android.model

sealed class LanguageSettings {
    companion object {
        fun get(id: String?): LanguageSettings {
            if(id.isNullOrBlank())
                return DeviceDefault

            return Language.get(id)?.let {
                    AppSupported(it)
                } ?: DeviceDefault
        }
    }
    object DeviceDefault : LanguageSettings()

    class AppSupported(val language: Language) : LanguageSettings()

}
