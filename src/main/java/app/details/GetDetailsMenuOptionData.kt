/*
 * Works out which record-detail menu actions to offer, on the default dispatcher. It reads the
 * record's status and the form's sharing settings to decide the activation and check-out options.
 * It then gates each action except scheduling on the edit permission. A null params throws at the
 * `!!`.
 */
package app.details

import app.base.AppDispatchers
import app.ui.util.getStatus
import com.caltedor.android.base.SuspendOperation
import com.caltedor.android.model.UISchema
import kotlinx.coroutines.withContext

class GetDetailsMenuOptionData
    : SuspendOperation<ParamGetDetailsMenuOptionData?, DetailsMenuOptionData>() {

    override suspend fun execute(params: ParamGetDetailsMenuOptionData?): DetailsMenuOptionData =
        withContext(AppDispatchers.defaultDispatcher) {
            params!!.run {
                val status = record.getStatus()
                var activationStatus: ActivationStatus? = null
                var queue = false
                // Sharing types 1 and 2 allow these actions only when sharingMode is 3; type 0
                // always allows them; any other type leaves activation null and queue false.
                when (form.sharingType) {
                    1, 2 -> {
                        if (form.sharingMode == 3) {
                            activationStatus = getActivationStatus(form, status)
                            queue = form.isQueueType &&
                                    status == 5
                        }
                    }
                    0 -> {
                        activationStatus = getActivationStatus(form, status)
                        queue = form.isQueueType && status == 5
                    }
                }
                // Activation needs a non-queue form and check-out needs a queue form, so at most
                // one of activationActionStatus and checkOut is set.
                DetailsMenuOptionData(
                    editable = recordModifyPermission.edit,
                    delete = recordModifyPermission.delete,
                    hasScheduleActionData = scheduleEnabled && scheduleActionData != null,
                    updatePicture = recordModifyPermission.edit && form.hasDisplayImage,
                    updateBiometric = recordModifyPermission.edit && form.isBiometricEnabled,
                    checkOut = recordModifyPermission.edit &&  queue,
                    activationActionStatus =
                        if (recordModifyPermission.edit) activationStatus else null
                )
            }
        }

    // Example: statusEditable true, not a queue form, status 2 gives Available, and status 5 gives
    // Unavailable. A queue form or a non-editable status gives null, which hides the action.
    private fun getActivationStatus(schema: UISchema, status: Int) =
        if (schema.statusEditable && !schema.isQueueType) {
            if (status == 2) {
                ActivationStatus.Available
            } else {
                ActivationStatus.Unavailable
            }
        } else {
            null
        }
}
