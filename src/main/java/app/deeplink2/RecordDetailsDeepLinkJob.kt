/*
 * Handles a record-details deep link by first resolving the user from AppDataCache and, if the
 * cache is empty, reloading it once; with no user at all, control goes to noUserFound and stops.
 * With a user, checkClientAppSwitchUseCase decides what happens next: the record opens directly,
 * the state and link are published on deepLinkTypeResult, or the record ID is reported as a
 * permission error.
 */
package app.deeplink2

import app.main.ProcessState
import app.event.SingleEvent
import com.caltedor.android.model.RecordDetailsShowingPermissionException
import com.caltedor.android.model.User
import com.caltedor.android.model.UserViewModel
import com.caltedor.android.model.deeplink.DeepLinkType
import app.event.ErrorResult
import app.event.SuccessResult
import app.main.ParamCheckClientAppSwitchNeeded
import app.session.AppDataCache

suspend fun DeepLinkViewModel.processRecordDetailsDeepLink(deepLinkType: DeepLinkType.RecordDetails) {
    //if logged in, show the details, else handle the missing user

    val user = AppDataCache.currentUser ?: run {
        // A false reload yields null, which falls through to the no-user branch below.
        if(reloadGlobalCacheUseCase.execute(Any())) {
            AppDataCache.currentUser
        } else {
            null
        }
    } ?: run {
        //user not found
        noUserFound(deepLinkType)
        return
    }

    user.let {
        // Only an empty cache is filled, and only when the user is a UserViewModel; other User
        // types are used but not cached.
        AppDataCache.currentUser ?: run {
            //okay we got a user, so put it to app global cache, that way we'll not require to reload it
            if (it is UserViewModel) {
                AppDataCache.applyUserViewModel(it)
            }
        }
    }

    val result = checkClientAppSwitchUseCase.execute(
        ParamCheckClientAppSwitchNeeded(
            user as User,
            deepLinkType.appIdentification
        )
    )

    when (result) {
        is SuccessResult -> {
            // FailedState opens the record here; any other state is left to whoever observes
            // deepLinkTypeResult.
            if (result.data == ProcessState.FailedState) {
                openRecordDetails(deepLinkType, result.data)
            } else {
                deepLinkTypeResult.value = SingleEvent(Pair(result.data, deepLinkType))
            }
        }
        is ErrorResult -> {
            errorEvent.value =
                SingleEvent(
                    RecordDetailsShowingPermissionException(
                        deepLinkType.recordID
                    )
                )
        }
    }
}
