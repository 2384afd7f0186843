package app.form

import com.caltedor.android.model.UIField
import java.util.Date

/** Extension forms of FieldUtils' day bounds and UTC-field check. */
fun Date.startOfDay(): Date = FieldUtils.startOfDay(this)

fun Date.endOfDay(): Date = FieldUtils.endOfDay(this)

fun UIField.isUtcTimeField(): Boolean = FieldUtils.isUtcTimeField(this)
