/*
 * Fixed set of app languages, each a singleton pairing a display name with a two-letter code; get
 * maps only "en", "es", "fr" and "tr" back to objects and returns null otherwise, "EN" included.
 */
package com.caltedor.android.model

sealed class Language (val name: String, val value: String){

    companion object {
        val languageList = arrayListOf(English, Spanish, French, Turkish)

        fun get(value: String): Language? {
            return when(value) {
                "en" -> English
                "es" -> Spanish
                "fr" -> French
                "tr" -> Turkish
                else -> null
            }
        }
    }
    object English : Language("English", "en")
    object Spanish : Language("Español", "es")
    object French : Language("Français", "fr")
    object Turkish : Language("Türkçe", "tr")
}
