package app.ui.controls

import com.caltedor.android.model.ScheduleActionData
import java.util.HashMap

/**
 * Holds the identifiers and display data for one record's details screen; displayImage and
 * additional stay mutable after construction.
 */
data class ParamViewDetails(
    val clientID: Long,
    val appID: String,
    val formID: String,
    val formType: Int,
    val recordID: String,
    val displayName: String?,
    var displayImage: String?,
    var additional: HashMap<String, Any?>?,
    val disableEdit: Boolean,
    val scheduleActionData: ScheduleActionData?
) {

}
