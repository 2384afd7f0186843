/*
 * Persists a user view model through the login repository on the IO dispatcher and returns the
 * repository's Boolean result unchanged. Exceptions are not caught here, so they reach the caller.
 */
package app.domain.user

import app.base.AppDispatchers
import app.repository.LoginRepository
import com.caltedor.android.base.SuspendOperation
import com.caltedor.android.model.UserViewModel
import kotlinx.coroutines.withContext

class SaveUserViewModel(private val repo: LoginRepository) : SuspendOperation<UserViewModel, Boolean>() {
    override suspend fun execute(params: UserViewModel): Boolean {

        return withContext(AppDispatchers.ioDispatcher) {
            repo.saveUserViewModel(params)
        }
    }
}
