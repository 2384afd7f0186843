/*
 * Fetches search counts for a calendar date range through calendarDateFlow, then publishes the
 * returned events on calendarEvents or logs the ErrorResult.
 */
package search.viewmodel

import app.event.ErrorResult
import app.event.SuccessResult
import app.search.params.CalendarSearchParams
import app.workflow.Logger
import com.caltedor.android.custom.customviews.CustomCalendarView

internal suspend fun calendarCountsCoroutine(viewModel: SearchEntityViewModel, calendarRange: kotlin.Pair<java.util.Date, java.util.Date>, appId: String) {
    // The count query runs inside the lambda passed to calendarDateFlow.execute, and result0 is
    // whatever that call returns. uiSchema and formView must already hold values, because the !!
    // operators throw otherwise.
    val result0 = viewModel.calendarDateFlow.execute({
        viewModel.getSearchCountForCalenderView.execute(
            CalendarSearchParams(
                calendarRange, appId, viewModel.uiSchema.value!!, viewModel.getSearchInitializationInfo(), viewModel.formView.value!!,
                userID = viewModel.getUserId(), isAdmin = viewModel.hasPermission, appUserMapList = viewModel.appUserMaps,
                clientId = viewModel.companyId, appId = viewModel.appId
            )
        )
    })
    // Any other result type leaves calendarEvents unchanged and logs nothing.
    if (result0 is SuccessResult<*>) {
        viewModel.calendarEvents.value = result0.data as ArrayList<CustomCalendarView.Event>?
    } else if (result0 is ErrorResult) {
        Logger.errorThrowable("SearchEntityViewModel", result0.exception)
    }
}
