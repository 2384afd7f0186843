/*
 * Loads a user by id on the default dispatcher and flags which of the user's clients and apps
 * match the current client and app in AppDataCache. It then saves the flagged user and returns it
 * in a Result. A failed fetch returns an ErrorResult built from the response. Any exception thrown
 * while fetching, flagging or saving is caught and returned as an ErrorResult instead of being
 * rethrown.
 */
package app.domain.user

import app.base.AppDispatchers
import app.base.isResponseSuccessful
import app.base.toException
import app.event.ErrorResult
import app.event.Result
import app.event.SuccessResult
import app.session.AppDataCache
import com.caltedor.android.base.SuspendOperation
import com.caltedor.android.model.UserViewModel
import kotlinx.coroutines.withContext

class UpdateUserInformation(
    private val findBasicUserById: FindBasicUserById,
    private val saveUserViewModel: SaveUserViewModel
) : SuspendOperation<String, Result<UserViewModel?>>() {

    override suspend fun execute(id: String): Result<UserViewModel?> = withContext(AppDispatchers.defaultDispatcher) {
        try {
            // Fetch the user information
            val response = findBasicUserById.execute(id)
            if (!response.isResponseSuccessful()) {
                return@withContext ErrorResult(exception = response.toException())
            }
            // If response is successful
            return@withContext response.result!!.let { userViewModel ->
                // Mark the currently selected client and app
                userViewModel.clients?.map { userClient ->
                    userClient.isSelected = userClient.id == AppDataCache.currentClient?.id
                    // map is used only for its side effect of setting isSelected, and its returned
                    // lists are discarded; an app is flagged only when its id equals the cached
                    // current app's id.
                    userClient.apps?.map { userApp ->
                        userApp.isSelected = userApp.id == AppDataCache.currentApp?.id
                    }
                }
                // Save the user data
                saveUserViewModel.execute(userViewModel)
                // The user is saved before being returned, so a failing save ends in the catch and
                // no SuccessResult is produced.
                return@withContext SuccessResult(data = userViewModel)
            }
        } catch (exception: Exception) {
            // Return error result
            ErrorResult(exception = exception)
        }
    }
}
