/*
 * Carries the form, an optional record, modify permissions and schedule action data together as
 * input for building details menu options.
 */
package app.details

import app.form.RecordModifyPermissions
import com.caltedor.android.custom.paging.PagingItem
import com.caltedor.android.model.ScheduleActionData
import com.caltedor.android.model.UISchema

data class ParamGetDetailsMenuOptionData(
    val form: UISchema,
    val record: PagingItem?,
    val recordModifyPermission: RecordModifyPermissions,
    val scheduleActionData: ScheduleActionData?,
    val scheduleEnabled: Boolean
)
