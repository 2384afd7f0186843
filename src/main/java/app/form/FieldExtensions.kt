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
