/*
 * Loads the action-button options for a schedule action, keyed by appIdentification, and posts
 * them on fabOptionsLiveData.
 */
package app.schedule.listeners

import app.details.ParamScheduleViewDetailsFabOptions
import com.caltedor.android.model.FabScheduleOptionData
import com.caltedor.android.model.ScheduleActionData

suspend fun ScheduleSettingsViewModel.getFabOptionData( actionData: ScheduleActionData) {
    // A null result stays null, but a non-null list that is not an ArrayList makes the cast throw.
    fabOptionsLiveData.value = getScheduleFabOptions.execute(
        ParamScheduleViewDetailsFabOptions(
            appIdentification, actionData
        )
    ) as ArrayList<FabScheduleOptionData>?
}
