package telsania

import com.caltedor.android.model.ApiResponse

class CheckExistingUserCoroutine(private val viewModel: TelsaNiaViewModel,
                                 private val userID: String) {

    suspend operator fun invoke() {
        // The availability response is passed on whole through the navigation event, which then
        // handles it.
        val response: ApiResponse = viewModel.userRepository.checkUserAvailable(userID)
        viewModel.navigationLive.postValue(
            ExistingUser(userID, response)
        )
    }
}
