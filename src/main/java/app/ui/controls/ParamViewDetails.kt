/*
 * Immutable identifiers plus display data for opening one record's details. Only displayImage and
 * additional can change after construction.
 */
package app.ui.controls

import com.caltedor.android.model.ScheduleActionData
import java.util.HashMap

data class ParamViewDetails(
    val clientId: Long,
    val appId: String,
    val formId: String,
    val formType: Int,
    val recordId: String,
    val displayName: String?,
    var displayImage: String?,
    var additional: HashMap<String, Any?>?,
    val disableEdit: Boolean,
    val scheduleActionData: ScheduleActionData?
) {

}
