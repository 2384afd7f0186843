/*
 * Formats a date value as text, using the device's current locale and the value's display format,
 * then draws it through the shared value text view with the given style.
 */
package app.controls

import app.form.FieldUtils
import android.os.Build
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.caltedor.android.model.ControlValue
import java.util.Locale

object DateTextView {
    @Composable
    fun renderDateTextView(dateTextViewData: DateTextViewData) {
        val dateValue = dateTextViewData.data
        val dateObj = dateValue.data

        // This stays null when the value holds no date. The null text is still passed on, and the
        // showDashForEmptyValue flag travels with it.
        val dateTextValue = dateObj?.let { dateNotNull ->
            val displayFormat = dateValue.displayFormat
            val context = LocalContext.current

            // Locale of the current configuration
            val configuration = context.resources.configuration
            // API 24 added a locale list, and its first entry is used here; older versions read
            // the single locale.
            val locale: Locale = if (Build.VERSION.SDK_INT >= 24) {
                configuration.locales[0]
            } else {
                configuration.locale
            }

            FieldUtils.formatDateWithLocale(dateNotNull, displayFormat, locale)
        }

        renderValueTextView(
            data = ValueTextViewData(
                valueToDisplay = ControlValue.TextValue(dateTextValue),
                textStyle = dateTextViewData.textStyle,
                showDashForEmptyValue = dateTextViewData.showDashForEmptyValue
            )
        )
    }
}
