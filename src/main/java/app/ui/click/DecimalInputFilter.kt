/*
 * Checks each edit of a text field by rebuilding the text it would produce, stripping stray
 * characters and parsing the rest as a BigDecimal. The value must not exceed maxDecimalValue and
 * must fit the digit limits. It returns an empty string to reject the edit or null to keep it.
 */
package app.ui.click

import android.text.InputFilter
import android.text.Spanned
import java.math.BigDecimal
import java.util.regex.Pattern

class DecimalInputFilter(
    private val maxDigits: Int,
    private val maxDecimalsDigits: Int,
    private val maxDecimalValue: BigDecimal
) : InputFilter {

    private val decimalSeparator = "."

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        val destPreviousValue = dest.toString()
        // With an empty field the candidate is empty, so the edit is accepted without checks. A
        // deletion removes only the character at dstart; an insertion places source at dstart
        // without removing the dest range.
        val newValue = if (destPreviousValue.isNotEmpty()) {
            if (source.toString().isEmpty()) {
                StringBuilder(dest).let {
                    it.deleteCharAt(dstart)
                    it.toString()
                }
            } else {
                StringBuilder(dest).let {
                    it.insert(dstart, source)
                    it.toString()
                }
            }
        } else ""

        // Inside the class ?, ! and . are literal, so digits and those three survive. A remaining
        // ? or ! makes BigDecimal throw, and the edit is rejected.
        val regexPattern = Pattern.compile("[^0-9?!.]")
        val newVal = regexPattern.matcher(newValue).replaceAll("")

        if (newValue.isEmpty()) {
            return null
        }

        try {
            val input = BigDecimal(newVal)
            if (input.compareTo(maxDecimalValue) <= 0) {
                // verify max length
                if (newVal.contains(decimalSeparator)) {
                    // Values with a separator are limited only by their count of decimals;
                    // maxDigits applies only to whole numbers.
                    val decimalPoint = newVal.indexOf(decimalSeparator)
                    // Spans from the dot up to, but not including, the last character, so its
                    // length equals the count of decimals: "12.345" gives ".34", length 3.
                    val intPart = newVal.substring(decimalPoint, (newVal.length - 1))

                    if (intPart.length > maxDecimalsDigits) {
                        return ""
                    }

                } else if (newVal.length > maxDigits) {
                    // String too long
                    return ""
                }
            } else {
                // Value over max allowed
                return ""
            }
        } catch (nfe: NumberFormatException) {
            // Invalid
            return ""
        }
        return null
    }
}
