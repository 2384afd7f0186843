package app.form

import app.base.AppDispatchers
import app.delete.ErrorReporter
import app.event.ErrorResult
import app.event.SuccessResult
import app.repository.RecordRepo
import app.ui.util.copyWithoutViewData as copyExcludingViewData
import com.caltedor.android.base.SuspendOperation
import com.caltedor.android.model.RecordNotFoundException
import com.caltedor.android.model.RecordUpdate
import kotlinx.coroutines.withContext

class UpdateRecordUseCase(
    private val recordRepo: RecordRepo
) : SuspendOperation<ParamUpdateRecord, UpdateRecordUseCaseResult>() {

    override suspend fun execute(param: ParamUpdateRecord): UpdateRecordUseCaseResult = withContext(AppDispatchers.defaultDispatcher) {
        try {
            // View-only entries are dropped first, so the keys set below always overwrite anything
            // the caller put in the map.
            val dataMap = param.dataMap.copyExcludingViewData()
            dataMap["id"] = param.recordID
            dataMap["TypeId"] = param.typeID
            dataMap["_version_"] = param.recordVersion

            val recordUpdate = RecordUpdate()

            recordUpdate.IsEdit = true
            recordUpdate.Item = HashMap(dataMap)

            val updateRecordResult = recordRepo.updateRecord(recordUpdate)

            // An empty or missing item in the response is treated as failure rather than success.
            if (updateRecordResult.Item.isNullOrEmpty()) {
                ErrorResult(RecordNotFoundException("updated record not found for : $recordUpdate"))
            } else {
                SuccessResult(updateRecordResult)
            }

        } catch (e: Exception) {
            // Any exception, including one from the repository, becomes an error result instead of
            // escaping the coroutine.
            ErrorReporter.reportAndWrap("UpdateRecord", e, e)
        }
    }

}
