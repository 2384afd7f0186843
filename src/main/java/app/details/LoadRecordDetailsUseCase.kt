/*
 * Loads one record's details from RecordRepo on the IO dispatcher and returns the repository's
 * ApiResponse unchanged; the detail inside it may be null.
 */
package app.details

import app.base.AppDispatchers
import app.repository.RecordRepo
import com.caltedor.android.base.SuspendOperation
import com.caltedor.android.model.ApiResponse
import com.caltedor.android.model.ParamRecordDetail
import com.caltedor.android.model.RecordDetail
import kotlinx.coroutines.withContext

class LoadRecordDetailsUseCase(
    private val repository: RecordRepo
) : SuspendOperation<ParamRecordDetail, ApiResponse<RecordDetail?>>() {
    override suspend fun execute(
        detail: ParamRecordDetail
    ): ApiResponse<RecordDetail?> {
        return withContext(AppDispatchers.ioDispatcher) {
            // Exceptions are not caught here, so they propagate to the caller.
            repository.recordDetails(detail)
        }
    }
}
