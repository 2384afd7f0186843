/*
 * Adapts java.util.Locale to PlatformLocale and exposes its BCP 47 language tag.
 */
package locale

import java.util.Locale

class JavaLocale(private val locale: Locale) : PlatformLocale {
    override fun languageTag(): String = locale.toLanguageTag()
}
