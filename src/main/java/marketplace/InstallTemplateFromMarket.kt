/*
 * Installs a marketplace template, then finds the resulting app in the user's client data and
 * stores it locally. The service returns an app id or an error, and a 403 client error is turned
 * into a permission error. On success the app's client id is saved through the DAO and a local
 * broadcast announces the install.
 */
package marketplace

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.base.AppDispatchers
import app.database.UserAppDao
import app.delete.ErrorReporter
import app.event.ErrorResult
import app.event.Result
import app.event.SuccessResult
import app.repository.LoginRepository
import app.repository.TemplateService
import com.caltedor.android.model.App
import com.caltedor.android.model.ClientRequestException
import com.caltedor.android.model.ClientViewModel
import com.caltedor.android.model.PermissionException
import com.caltedor.android.model.exceptions.AppNotFoundException
import com.caltedor.android.base.SuspendOperation
import kotlinx.coroutines.withContext

/**
 * Installs a app from Marketplace
 */
public class InstallTemplateFromMarket(
    private val marketPlaceRepo: TemplateService,
    private val loginRepository: LoginRepository,
    private val localBroadcastManager: LocalBroadcastManager,
    private val appDao: UserAppDao
) : SuspendOperation<ParamInstallTemplateApp, Result<App>>() {
    override suspend fun execute(parameter: ParamInstallTemplateApp): Result<App> {
        // Runs on the app's default dispatcher rather than the IO dispatcher that the sibling
        // operations use.
        return withContext(AppDispatchers.defaultDispatcher) {
            try {
                val result = marketPlaceRepo.installFromMarketPlace(parameter.paramInstallTemplate)
                val id = when (result) {
                    is SuccessResult -> result.data
                    is ErrorResult -> {
                        (result as ErrorResult).exception.let { exception ->
                            if (exception is ClientRequestException) {
                                // Only HTTP 403 maps to a missing install permission error
                                // carrying the template id, or an empty string if it is null; any
                                // other code returns the original error.
                                exception.httpCode.takeIf { it == 403 }?.let {
                                    return@withContext ErrorResult(
                                        PermissionException.AppInstallPermissionNotFound(
                                            parameter.paramInstallTemplate.id.orEmpty()
                                        )
                                    )
                                } ?: return@withContext result
                            } else
                                return@withContext result
                        }
                    }
                }
                // Searches every client of the user view model for an app whose id matches the
                // installed id.
                val user = loginRepository.getUserViewModel(null)
                var app: App? = null
                var client: ClientViewModel? = null
                // If several clients hold the id, the last match wins, because each later match
                // overwrites client and app.
                user.clients?.forEach { clientModel ->
                    clientModel.apps?.firstOrNull {
                        it.id == id
                    }?.let {
                        client = clientModel
                        app = it
                    }
                }
                // client is non-null whenever app is, since both are assigned together.
                app?.let {theApp ->
                    appDao.updateAppClient(client!!.id, app!!)
                    localBroadcastManager.sendBroadcast(Intent("AppTemplateInstalled"))
                    SuccessResult(theApp)
                } ?: ErrorResult(AppNotFoundException( "app not found in client model", id))
            }catch (exception: Exception){
                // Any exception thrown above goes to the error reporter, whose return value
                // becomes the result.
                ErrorReporter.reportAndWrap("InstallTemplateFromMarket", exception, exception)
            }
        }
    }
}
