package app.form

import com.caltedor.android.model.UIField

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
