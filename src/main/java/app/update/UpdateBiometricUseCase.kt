/*
 * Suspend use case that moves the call onto the IO dispatcher from AppDispatchers and returns
 * BiometricRepo.updateBiometric's response, keeping the repository work off the caller's
 * dispatcher.
 */
package app.update

import app.base.AppDispatchers
import app.repository.BiometricRepo
import com.caltedor.android.base.SuspendOperation
import com.caltedor.android.model.BaseApiResponse
import com.caltedor.android.model.ParamsUpdateBiometric
import kotlinx.coroutines.withContext

class UpdateBiometricUseCase(private val repo: BiometricRepo) : SuspendOperation<ParamsUpdateBiometric, BaseApiResponse>(){
    override suspend fun execute(params: ParamsUpdateBiometric): BaseApiResponse = withContext(AppDispatchers.ioDispatcher){  repo.updateBiometric(params)}
}
