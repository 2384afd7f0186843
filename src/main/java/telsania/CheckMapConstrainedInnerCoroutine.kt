/*
 * Applies a new location to map-constrained fields, handling each key only once. For auto-fill
 * fields it writes the location into the lat/lng field value and posts a success result. All other
 * fields go to the view model's constraint validation.
 */
package telsania

import app.event.SuccessResult
import app.form.FieldUtils
import app.ui.util.toLatLngString
import com.caltedor.android.model.Location
import com.caltedor.android.model.UIField

class CheckMapConstrainedInnerCoroutine(private val uiFields: HashMap<String, UIField>,
                                        private val viewModel: TelsaNiaViewModel,
                                        private val location: Location) {

    suspend operator fun invoke() {
        if (uiFields.size <= 0) {
            return
        }

        for ((key, field) in uiFields) {
            // Keys already recorded in pendingFieldMap are skipped, so repeated location updates
            // do not reprocess a field.
            if (viewModel.pendingFieldMap.containsKey(key)) {
                continue
            }
            if (field.autoFillCurrentLocation) {
                viewModel.fieldValues[FieldUtils.latLngFieldName(field)] = location.toLatLngString()
                viewModel.mapConstraintResult.postValue(
                    LocationUpdateResult(key, SuccessResult(location))
                )
            } else {
                viewModel.validateConstrainedField(key, field, location)
            }
            viewModel.pendingFieldMap[key] = field
        }
    }
}
