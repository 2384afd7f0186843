/*
 * Updates the status of records by handing the parameter to the record repository on the IO
 * dispatcher and returning its result as is.
 */
package app.form

import app.base.AppDispatchers
import app.repository.RecordRepo
import com.caltedor.android.base.SuspendOperation
import com.caltedor.android.model.ParamUpdateStatus
import kotlinx.coroutines.withContext

class UpdateRecordsStatusUseCase(
    private val recordRepo: RecordRepo
) : SuspendOperation<ParamUpdateStatus, UpdateRecordsStatusUseCaseResult>() {

    override suspend fun execute(param: ParamUpdateStatus): UpdateRecordsStatusUseCaseResult = withContext(AppDispatchers.ioDispatcher) {
        recordRepo.updateRecordStatus(param)
    }

}
