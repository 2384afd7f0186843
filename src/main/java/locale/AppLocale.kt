/*
 * Wraps a PlatformLocale so that locales compare, hash and print by their language tag alone. Two
 * wrappers around different platform objects with the same tag, such as en-US, are equal.
 */
package locale

class AppLocale(val platformLocale: PlatformLocale) {
    fun languageTag(): String = platformLocale.languageTag()

    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if (other !is AppLocale) return false
        if (this === other) return true
        return languageTag() == other.languageTag()
    }

    override fun hashCode(): Int {
        return languageTag().hashCode()
    }

    override fun toString(): String {
        return languageTag()
    }
}
