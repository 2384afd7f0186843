/*
 * Provider backed by Android's LocaleList. getLocales wraps each entry of the default list as a
 * JavaLocale in the list's order, and tags are parsed with Locale.forLanguageTag.
 */
package locale

import android.os.LocaleList
import java.util.Locale

class LocaleListProvider : LocaleProvider {
    override fun getLocales(): List<PlatformLocale> {
        val localeList = LocaleList.getDefault()
        val result = ArrayList<PlatformLocale>()
        // An empty default list gives an empty result.
        for (i in 0 until localeList.size()) {
            result.add(JavaLocale(localeList[i]))
        }
        return result
    }

    override fun fromLanguageTag(languageTag: String): PlatformLocale {
        return JavaLocale(Locale.forLanguageTag(languageTag))
    }
}
