/*
 * Pairs a locale with a numeric calling code and renders the pair as a flag emoji, the country
 * name and a plus-prefixed code; instances sort by localized country name.
 */
package com.caltedor.android.model;

import java.text.Collator;
import java.util.Locale;

public final class CountryInfo implements Comparable<CountryInfo> {
  public final Locale locale;
  public final int countryCode;
  private final Collator collator = Collator.getInstance(Locale.getDefault());

  {
    // Primary strength makes the sort ignore case and accents.
    collator.setStrength(Collator.PRIMARY);
  }

  public CountryInfo(Locale locale, int countryCode) {
    this.locale = locale;
    this.countryCode = countryCode;
  }

  // Maps the two-letter country code onto Unicode regional indicator symbols (flag emoji).
  public static String localeToEmoji(Locale locale) {
    String countryCode = locale.getCountry();
    // The locale's country must have at least two letters, or codePointAt throws; for "US", 'U' is
    // 20 past 'A', which gives 0x1F1FA.
    int firstChar = Character.codePointAt(countryCode, 0) - 'A' + 0x1F1E6;
    int secondChar = Character.codePointAt(countryCode, 1) - 'A' + 0x1F1E6;
    return new String(Character.toChars(firstChar)) + new String(Character.toChars(secondChar));
  }

  public boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (o == null || CountryInfo.class != o.getClass()) {
      return false;
    } else {
      CountryInfo that = (CountryInfo) o;
      return countryCode == that.countryCode && (locale != null ? locale
          .equals(that.locale) : that.locale == null);
    }
  }

  public int hashCode() {
    int result = locale != null ? locale.hashCode() : 0;
    result = 31 * result + countryCode;
    return result;
  }

  public String toString() {
    return localeToEmoji(locale) + " " + locale.getDisplayCountry() + " +" + countryCode;
  }

  @Override public int compareTo(CountryInfo countryInfo) {
    // Returns zero for entries with the same display name even when their codes differ, so this
    // ordering disagrees with equals.
    return collator.compare(locale.getDisplayCountry(), countryInfo.locale.getDisplayCountry());
  }
}
