package app.form

import android.content.Context
import com.caltedor.android.model.UIField
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The form-values key under which this field's constrained map result is stored. */
val UIField.constrainedLocationKey: String
    get() = FieldUtils.constrainedLocationKey(this)

/** The field's title in the app's language; "" when it has none. */
fun UIField.localizedTitle(context: Context): String = getLocalizedTitle(this, context) ?: ""

/** This date written with [pattern] in [locale]. */
fun Date.formatDateWithLocale(pattern: String, locale: Locale): String =
    SimpleDateFormat(pattern, locale).format(this)

/** The data type the field's value has: a lookup field's is that of the field it looks up. */
val UIField.effectiveDataType: Int
    get() = if (!lookupField.isNullOrEmpty() && lookupDataType != 0) lookupDataType else dataType

/**
 * Checks text entered for this field: a mandatory field must not be blank, numbers must lie within
 * minValue..maxValue when that range is set, text must be at least minLength long and an email
 * (data type 7) must look like one. Throws the exception that names the failure.
 */
fun UIField.validateFieldValue(value: String) {
    if (value.isBlank()) {
        if (mandatory) throw com.caltedor.android.model.FieldDataNotFoundException(this)
        return
    }
    when (effectiveDataType) {
        3, 6 -> {
            val number = value.trim().toBigDecimal()
            if (minValue < maxValue) {
                if (number > maxValue.toBigDecimal()) throw com.caltedor.android.model.ValueCannotBeGreaterException(this)
                if (number < minValue.toBigDecimal()) throw com.caltedor.android.model.ValueCannotBeLessException(this)
            }
        }
        7 -> if (!android.util.Patterns.EMAIL_ADDRESS.matcher(value.trim()).matches())
            throw com.caltedor.android.model.InvalidEmailException("invalid email address: $value")
        else -> if (minLength > 0 && value.length < minLength)
            throw com.caltedor.android.model.TextLengthCannotBeLessException(this)
    }
}

/**
 * Text entered for this field as the value stored for it: a Double for decimals (data type 3), an
 * Int for whole numbers (6), the text itself otherwise; blank text stays "".
 */
fun UIField.parseValueByType(value: String): Any {
    if (value.isBlank()) return value
    return when (effectiveDataType) {
        3 -> value.trim().toDouble()
        6 -> value.trim().toInt()
        else -> value
    }
}
