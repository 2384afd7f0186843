/*
 * Carries the app identity and optional schedule action data for schedule floating-button options.
 */
package app.details

import app.session.AppDataCache.AppIdentification
import com.caltedor.android.model.ScheduleActionData

data class ParamScheduleViewDetailsFabOptions(
    val appIdentification: AppIdentification,
    val scheduleActionData: ScheduleActionData?
)
