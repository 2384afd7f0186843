/*
 * Handles one field for a location, like the per-field step of the map-constraint pass. It does no
 * pending-map bookkeeping and writes no lat/lng value: auto-fill fields only post a success
 * result, and other fields are validated again.
 */
package telsania

import app.event.SuccessResult
import com.caltedor.android.model.Location
import com.caltedor.android.model.UIField

class ResetLoadingPlacesInnerCoroutine(private val field: UIField,
                                       private val viewModel: TelsaNiaViewModel,
                                       private val key: String,
                                       private val location: Location) {

    suspend operator fun invoke() {
        if (field.autoFillCurrentLocation) {
            viewModel.mapConstraintResult.postValue(
                LocationUpdateResult(key, SuccessResult(location)))
        } else {
            viewModel.validateConstrainedField(key, field, location)
        }
    }
}
