/*
 * Decides whether a check-out may go ahead by testing the current location against geofences built
 * from the form fields that require one. execute runs on the default dispatcher and keeps only
 * fields flagged enforceGeofenceWhileCheckout. For each such field it reads the target location
 * from the record with findConstraintLocation, pairs it with the field's radius and passes both to
 * the injected geofence use case. The first failure ends the loop and is returned.
 * SuccessResult(true) comes back only when every such field passes or none exist, and thrown
 * exceptions are logged and returned as ErrorResult.
 */
package app.form

import app.base.AppDispatchers
import app.checkout.ParamCheckOut
import app.event.ErrorResult
import app.event.Result
import app.event.SuccessResult
import location.check.GeoFenceCheckUseCase as CheckLocationInGeoFence
import location.check.GeoFenceCheckParams as GeoFenceParam
import app.ui.util.isValidLocation
import app.workflow.Logger
import com.caltedor.android.base.SuspendOperation
import com.caltedor.android.custom.paging.PagingItem
import com.caltedor.android.model.GeoFenceArea
import com.caltedor.android.model.LocationNotFoundException
import com.caltedor.android.model.LocationNotInRadiusException
import com.caltedor.android.model.LocationNotInRadiusForCheckOutException
import com.caltedor.android.model.UIField
import com.caltedor.android.model.getLocationBySplitting
import kotlinx.coroutines.withContext

class CheckCheckOutParamData(
    private val checkLocationInGeoFence: CheckLocationInGeoFence
) : SuspendOperation<ParamCheckOut, Result<Boolean>>() {

    override suspend fun execute(param: ParamCheckOut): Result<Boolean> =
        withContext(AppDispatchers.defaultDispatcher) {
            try {
                // uiFields may be null; the safe calls then leave geofenceFields null, which the
                // next check treats like an empty list.
                val geofenceFields =
                    param.uiFields?.filter { it.enforceGeofenceWhileCheckout }?.toList()
                // With no geofenced fields the check passes before the location is read, so a
                // missing location only fails a check-out that actually needs it.
                if (geofenceFields.isNullOrEmpty()) {
                    return@withContext SuccessResult(true)
                }

                val currentLocation: com.caltedor.android.model.Location? = param.currentLocation
                if (currentLocation == null) {
                    return@withContext ErrorResult(LocationNotFoundException())
                }

                // Fields are checked in list order and the first failing one decides the error;
                // fields after it are not checked.
                for (uiField in geofenceFields) {
                    val constraintLocation = param.record.findConstraintLocation(uiField)
                    // A geofenced field with no usable target location is an error, not a skip,
                    // and it is logged before returning.
                    if (constraintLocation == null || !constraintLocation.isValidLocation()) {
                        val err = ErrorResult(IllegalArgumentException("required location not found"))
                        Logger.logException("CheckCheckOutParamData", err.exception)
                        return@withContext err
                    }
                    val area = GeoFenceArea(
                        location = constraintLocation,
                        radius = uiField.constraintRadius
                    )

                    when (val result = checkLocationInGeoFence(GeoFenceParam(currentLocation, area))) {
                        is ErrorResult -> {
                            val ex = result.exception
                            // An out-of-radius error is rewrapped as the check-out variant,
                            // keeping message and distance and labelling it with the target's
                            // address or, if that is null, the field label; other errors pass
                            // through unchanged.
                            val checkoutEx = when (ex) {
                                is LocationNotInRadiusException -> {
                                    LocationNotInRadiusForCheckOutException(
                                        message = ex.message,
                                        distance = ex.distance,
                                        data = constraintLocation.address ?: uiField.label
                                    )
                                }
                                else -> ex
                            }
                            return@withContext ErrorResult(checkoutEx)
                        }
                        else -> {
                            // continue to next field
                        }
                    }
                }
                SuccessResult(true)
            } catch (ex: Exception) {
                // Exceptions thrown by the lookups or the geofence call end up here, logged under
                // the same tag and returned as ErrorResult instead of being thrown.
                Logger.logException("CheckCheckOutParamData", ex)
                ErrorResult(ex)
            }
        }

    /**
     * Returns null unless the field has constraints enabled and a non-empty constraintFormTypeId;
     * otherwise the coordinates are read from this record under the key given by
     * FieldUtils.latLngFieldName.
     */
    fun PagingItem.findConstraintLocation(
        uiField: UIField
    ): com.caltedor.android.model.Location? {
        if (!uiField.constraintFieldEnabled) return null
        if (uiField.constraintFormTypeId.isNullOrEmpty()) return null

        val latFieldName = FieldUtils.latLngFieldName(uiField)
        val objLatLng = this[latFieldName]
        // A missing coordinate value reaches getLocationBySplitting as null; whenever it yields
        // null, the whole lookup returns null.
        val location = objLatLng?.toString().getLocationBySplitting()
        location ?: return null
        // The field's own value, as text, becomes the address; if it is absent the address is null
        // and the caller's error label falls back to uiField.label.
        location.address = (this[uiField.name]?.toString())
        return location
    }
}
