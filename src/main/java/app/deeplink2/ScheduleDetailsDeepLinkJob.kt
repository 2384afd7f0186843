/*
 * Handles a schedule-details deep link in the same way as processRecordDetailsDeepLink: it finds
 * the user from AppDataCache with one reload attempt, caches a UserViewModel when the cache was
 * empty, then runs checkClientAppSwitchUseCase. It differs in two ways. A FailedState result is
 * published on scheduleDetailsResult instead of being opened here, and an ErrorResult passes the
 * use case's own exception to errorEvent without wrapping it.
 */
package app.deeplink2

import app.main.ProcessState
import app.event.SingleEvent
import com.caltedor.android.model.User
import com.caltedor.android.model.UserViewModel
import com.caltedor.android.model.deeplink.DeepLinkType
import app.event.ErrorResult
import app.event.SuccessResult
import app.main.ParamCheckClientAppSwitchNeeded
import app.session.AppDataCache

suspend fun DeepLinkViewModel.processScheduleDetailsDeepLink(deepLinkType: DeepLinkType.ScheduleDetails) {
    //if logged in, show the details, else handle the missing user

    val user = AppDataCache.currentUser ?: run {
        if(reloadGlobalCacheUseCase.execute(Any())) {
            AppDataCache.currentUser
        } else {
            null
        }
    } ?: run {
        //user not found
        noUserFound(deepLinkType)
        // This returns from the whole function, so nothing below runs without a user.
        return
    }

    user.let {
        AppDataCache.currentUser ?: run {
            //okay we got a user, so put it to app global cache, that way we'll not require to reload it
            if (it is UserViewModel) {
                AppDataCache.applyUserViewModel(it)
            }
        }
    }

    val result = checkClientAppSwitchUseCase.execute(
        checkClientAppSwitchUseCase.let {
            ParamCheckClientAppSwitchNeeded(
                user as User,
                deepLinkType.appIdentification
            )
        }
    )

    when (result) {
        is SuccessResult -> {
            // Both branches emit the same (state, link) pair; only the event field that receives
            // it differs.
            if (result.data == ProcessState.FailedState) {
                scheduleDetailsResult.value = SingleEvent(
                    Pair(
                        result.data,
                        deepLinkType
                    )
                )
            } else {
                deepLinkTypeResult.value = SingleEvent(
                    Pair(
                        result.data,
                        deepLinkType
                    )
                )
            }
        }
        is ErrorResult -> {
            errorEvent.value = SingleEvent(result.exception)
        }
    }

}
