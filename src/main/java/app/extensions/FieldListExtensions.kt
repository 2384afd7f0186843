package app.extensions

import android.content.res.Configuration
import app.form.FieldUtils
import com.caltedor.android.model.UIField
import java.util.Locale

/** The first locale of the configuration: the one texts and dates are shown in. */
fun Configuration.getCurrentLocale(): Locale = locales[0]

/** The field holds a role id. */
fun UIField.isRoleIdField(): Boolean = FieldUtils.isRoleIdField(this)

/** The field is one of the columns shown in a record's grid. */
fun UIField.isShownInGrid(): Boolean = gridVisible
