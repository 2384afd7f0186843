package app.domain.user

import app.base.AppDispatchers
import app.event.ErrorResult
import app.event.Result
import app.event.SuccessResult
import app.repository.MainRepository
import com.caltedor.android.base.SuspendOperation
import kotlinx.coroutines.withContext

/**
 * Creates the organisation (client) on the server of the chosen region; any failure comes back as
 * an ErrorResult.
 */
class CreateClient(private val mainRepository: MainRepository) :
    SuspendOperation<ParamCreateClient, Result<Boolean>>() {

    override suspend fun execute(param: ParamCreateClient): Result<Boolean> =
        withContext(AppDispatchers.ioDispatcher) {
            try {
                mainRepository.createClient(param)
                SuccessResult(true)
            } catch (e: Exception) {
                ErrorResult(e)
            }
        }
}
