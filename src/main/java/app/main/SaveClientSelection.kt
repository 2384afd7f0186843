/*
 * Saves the chosen client's id as the selected client through the DAO on the IO dispatcher.
 */
package app.main

import app.base.AppDispatchers
import app.repository.MainRepository
import app.workflow.Logger
import com.caltedor.android.base.SuspendOperation
import com.caltedor.android.model.Client
import kotlinx.coroutines.withContext

class SaveClientSelection(
    private val repo: MainRepository
): SuspendOperation<Client, Boolean>() {

    override suspend fun execute(param: Client): Boolean = withContext(AppDispatchers.ioDispatcher){
        try {
            repo.dao.saveSelectedClient(client = param.id)
            true
        } catch (e: Exception) {
            // Any Exception from the save is logged and turned into false, so callers must check
            // the Boolean.
            Logger.errorThrowable("SaveClientSelectionInDB", e)
            false
        }
    }
}
