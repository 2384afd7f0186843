package app.form

import com.caltedor.android.model.UIField

/** Key of the field's "latitude,longitude" value. */
fun UIField.latLngFieldName(): String = FieldUtils.latLngFieldName(this)
