/*
 * Source of platform locales: the current list, and a parser from language tags.
 */
package locale

interface LocaleProvider {
    fun getLocales(): List<PlatformLocale>
    fun fromLanguageTag(languageTag: String): PlatformLocale
}
