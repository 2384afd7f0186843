/*
 * Fetches all users for one app identification on the IO dispatcher and wraps the outcome in a
 * Result instead of throwing.
 */
package app.user

import app.base.AppDispatchers
import app.event.ErrorResult
import app.event.Result
import app.event.SuccessResult
import app.session.AppDataCache.AppIdentification
import app.users.UserRepo
import app.workflow.Logger
import com.caltedor.android.base.SuspendOperation
import com.caltedor.android.model.User
import kotlinx.coroutines.withContext

class GetAllUser(private val usersRepo: UserRepo) :
    SuspendOperation<AppIdentification, Result<ArrayList<User>>>() {

    override suspend fun execute(
        appIdentification: AppIdentification
    ): Result<ArrayList<User>> = withContext(AppDispatchers.ioDispatcher) {
        try {
            SuccessResult(usersRepo.getAllUser(appIdentification))
        } catch (th: Exception) {
            // Only Exception is caught, so Errors still propagate; a failure is logged at debug
            // level under the operation name and returned as ErrorResult.
            Logger.debugThrowable("GetAllUser", th)
            ErrorResult(th)
        }
    }

}
