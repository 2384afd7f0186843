/*
 * Provider that reports only the JVM default locale as a one-item list and parses tags with
 * Locale.forLanguageTag into JavaLocale wrappers.
 */
package locale

import java.util.Locale

class LegacyLocaleProvider : LocaleProvider {
    override fun getLocales(): List<PlatformLocale> {
        return listOf(
            JavaLocale(Locale.getDefault())
        )
    }

    override fun fromLanguageTag(languageTag: String): PlatformLocale {
        return JavaLocale(Locale.forLanguageTag(languageTag))
    }
}
