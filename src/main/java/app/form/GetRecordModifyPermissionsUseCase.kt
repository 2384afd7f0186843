/*
 * Works out whether a form's records may be created, edited or deleted: each right starts from an
 * app privilege check on the form id, and shared forms then override all three together from their
 * sharing mode.
 */
package app.form

import app.base.AppDispatchers
import app.ui.util.hasAppPrivilege
import com.caltedor.android.base.SuspendOperation
import kotlinx.coroutines.withContext

class GetRecordModifyPermissionsUseCase(
) : SuspendOperation<ParamRecordModifyPermission, RecordModifyPermissions>() {

    override suspend fun execute(param: ParamRecordModifyPermission): RecordModifyPermissions =
        withContext(AppDispatchers.defaultDispatcher) {
            val privilegeId = param.form.id
            val appId = param.appIdentification
            // Codes 1, 2 and 4 are checked for create, edit and delete against the same form id
            // and app.
            var canCreateRecord = hasAppPrivilege(privilegeId, 1, appId)
            var canEditRecord = hasAppPrivilege(privilegeId, 2, appId)
            var canDeleteRecord =
                hasAppPrivilege(privilegeId, 4, appId)

            val sharingType = param.form.sharingType
            val sharingSetting = param.form.sharingMode

            // for shared forms the sharing mode decides the permissions
            if (sharingType == 1 || sharingType == 2) {
                // Mode 3 grants all three rights even where the privilege checks said no; any
                // other mode denies all three.
                if (sharingSetting == 3) {
                    canCreateRecord = true
                    canEditRecord = true
                    canDeleteRecord = true
                } else {
                    canDeleteRecord = false
                    canCreateRecord = false
                    canEditRecord = false
                }
            }

            RecordModifyPermissions(canCreateRecord, canEditRecord, canDeleteRecord)
        }
}
