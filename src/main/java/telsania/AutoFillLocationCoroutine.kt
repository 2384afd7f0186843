/*
 * Runs on the default dispatcher over the given fields. A field flagged to auto-fill the current
 * location gets the location's lat/lng string stored under its derived field name, and a success
 * result is posted for it. Every other field is checked against the location by
 * validateConstrainedField.
 */
package telsania

import app.base.AppDispatchers
import app.event.SuccessResult
import app.form.FieldUtils
import app.ui.util.toLatLngString
import com.caltedor.android.model.Location
import com.caltedor.android.model.UIField
import kotlinx.coroutines.withContext

suspend fun TelsaNiaViewModel.autoFillLocation(
    fields: java.util.HashMap<String, UIField>,
    location: Location
) {

    withContext(AppDispatchers.defaultDispatcher) {

        if (fields.size <= 0) return@withContext

        for ((constraintKey, field) in fields) {

            if (field.autoFillCurrentLocation) {
                val fieldName = FieldUtils.latLngFieldName(field)
                fieldValues[fieldName] = location.toLatLngString()
                // postValue, not a value assignment, because this runs off the main thread.
                mapConstraintResult.postValue(LocationUpdateResult(constraintKey, SuccessResult(location)))
            } else {
                validateConstrainedField(constraintKey, field, location)
            }
        }
    }
}
