/*
 * Fetches basic info for the logged-in user on the IO dispatcher and returns it, or a reported
 * error, as a Result.
 */
package app.user

import app.base.AppDispatchers
import app.delete.ErrorReporter
import app.event.Result
import app.event.SuccessResult
import app.users.UserRepo
import com.caltedor.android.base.SuspendOperation
import kotlinx.coroutines.withContext

class RetrieveLoginUserBasicInfo(private val usersRepo: UserRepo) :
    SuspendOperation<Any?, Result<Any?>>() {

    override suspend fun execute(param: Any?): Result<Any?> = withContext(AppDispatchers.ioDispatcher) {
        try {
            SuccessResult(usersRepo.retrieveLoginUserBasicInfo())
        } catch (th: Exception) {
            // The exception goes to ErrorReporter under the tag GetLoginUserBasicInfo, and
            // whatever reportAndWrap returns becomes this call's Result.
            ErrorReporter.reportAndWrap("GetLoginUserBasicInfo", th, th)
        }
    }

}
