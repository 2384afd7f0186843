package com.caltedor.android.model

/**
 * Result codes of reading a form field's entered data: 0 is read, 1 a mandatory value is missing,
 * 2 a bad email, 11 a bad phone number, 12 a value out of its range, 13 and 14 a number below its
 * minimum or above its maximum, 15 a text shorter than its minimum; -1 any other failure.
 */
object DataMapResult {
    @JvmStatic
    fun getDataMapResultCode(e: Exception): Int = when (e) {
        is FieldDataNotFoundException -> 1
        is InvalidEmailException -> 2
        is InvalidPhoneNumberException -> 11
        is ValueNotInSpecifiedRangeException -> 12
        is ValueCannotBeLessException -> 13
        is ValueCannotBeGreaterException -> 14
        is TextLengthCannotBeLessException -> 15
        else -> -1
    }
}
