/*
 * Runs the view model's user availability check for one ID and posts the response, paired with
 * that ID, as an existing-user navigation value. The cast is unchecked, so only the ApiResponse
 * type itself is verified at runtime.
 */
package telsania

import com.caltedor.android.model.ApiResponse
import com.caltedor.android.model.UserViewModel
import kotlinx.coroutines.CoroutineScope

class CheckExistingUserCoroutine(private val viewModel: TelsaNiaViewModel,
                                 private val userID: String) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        val response = viewModel.checkUserAvailable.execute(userID) as ApiResponse<UserViewModel>
        viewModel.navigationLive.postValue(
            ExistingUser(userID, response)
        )
    }
}
