/*
 * Fetches the app configuration for the given client and app ids from MainRepository and passes
 * its possibly null result straight back.
 */
package app.main

import app.repository.MainRepository
import app.session.AppDataCache.AppIdentification
import com.caltedor.android.base.SuspendOperation
import com.caltedor.android.model.AppConfiguration

class LoadAppConfigUseCase(val mainRepository: MainRepository) :
    SuspendOperation<AppIdentification, AppConfiguration?>() {
    override suspend fun execute(params: AppIdentification): AppConfiguration? {
      return  mainRepository.getAppConfiguration(params.clientId, params.appId)
    }
}
