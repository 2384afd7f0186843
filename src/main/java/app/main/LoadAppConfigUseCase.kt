package app.main

import app.repository.MainRepository
import com.caltedor.android.base.SuspendOperation
import com.caltedor.android.model.AppConfiguration

class LoadAppConfigUseCase(val mainRepository: MainRepository) :
    SuspendOperation<ClientAppKey, AppConfiguration?>() {
    /**
     * Returns whatever the repository holds for this client and app; null passes straight through
     * to the caller.
     */
    override suspend fun execute(params: ClientAppKey): AppConfiguration? {
      return  mainRepository.getAppConfiguration(params.clientId, params.appId)
    }
}
