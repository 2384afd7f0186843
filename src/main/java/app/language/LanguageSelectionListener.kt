package app.language

/** Host of [LanguageSelectionFragment]: told the locale value of the language the user picked. */
interface LanguageSelectionListener {
    fun onLanguageSelected(locale: String)
}
