/*
 * After the user confirms a deep link, ensures there is a logged-in user, switches client and app
 * as the process state requires, then posts the record or schedule event for the link. Any
 * exception thrown inside is posted to errorEvent instead of propagating.
 */
package app.deeplink2

import app.event.ErrorResult
import app.event.SingleEvent
import app.event.SuccessResult
import app.main.ParamSwitchClient
import app.main.ProcessState
import app.session.AppDataCache
import app.ui.util.getDeepLinkAppIdentification
import com.caltedor.android.model.deeplink.DeepLinkType

internal suspend fun DeepLinkViewModel.processAfterConfirmationContinuation(
    deepLinkType: DeepLinkType,
    processState: ProcessState
) {
    val currentUser = AppDataCache.currentUser
    // A missing user is prepared through login first; if that also yields null, the function
    // returns without posting any event.
    val loggedInUser = currentUser ?: prepareLoginUseCase.execute(Any())
    if (loggedInUser == null) return

    try {
        val appIdentification = getDeepLinkAppIdentification(deepLinkType) ?: return
        // IdleState switches only the app, and LoadingState switches the client first and the app
        // only if that succeeds. Other states skip switching but still post the link event.
        when (processState) {
            ProcessState.IdleState -> switchAppAndLogin(loggedInUser, appIdentification)
            ProcessState.LoadingState -> {
                when (val result = switchClient.execute(ParamSwitchClient(loggedInUser, appIdentification.clientId))) {
                    is SuccessResult -> {
                        switchAppAndLogin(loggedInUser, appIdentification)
                    }
                    is ErrorResult -> {
                        throw result.exception
                    }
                }
            }
            else -> {}
        }

        when (deepLinkType) {
            is DeepLinkType.RecordDetails -> {
                openRecordDetails(deepLinkType, processState)
            }
            is DeepLinkType.ScheduleDetails -> {
                scheduleDetailsResult.value = SingleEvent(Pair(processState, deepLinkType))
            }
            else -> {}
        }
    } catch (ex: Exception) {
        errorEvent.value = SingleEvent(ex)
    }
}
