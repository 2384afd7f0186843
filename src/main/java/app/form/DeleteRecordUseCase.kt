/*
 * Deletes a record by passing the parameter straight to the record repository on the IO
 * dispatcher, returning the repository's result unchanged.
 */
package app.form

import app.base.AppDispatchers
import app.repository.RecordRepo
import com.caltedor.android.base.SuspendOperation
import com.caltedor.android.model.ParamDeleteRecord
import kotlinx.coroutines.withContext

class DeleteRecordUseCase(
    private val recordRepo: RecordRepo
) : SuspendOperation<ParamDeleteRecord, DeleteRecordUseCaseResult>() {


    override suspend fun execute(param: ParamDeleteRecord): DeleteRecordUseCaseResult = withContext(AppDispatchers.ioDispatcher) {
        recordRepo.delete(param)
    }

}
