/*
 * Picks one provider at first access: the LocaleList-based one on API 24 (N) and above, otherwise
 * the one using the default locale.
 */
package locale

import android.os.Build

object LocaleProviders {
    val provider: LocaleProvider

    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            provider = LocaleListProvider()
        } else {
            provider = LegacyLocaleProvider()
        }
    }
}
