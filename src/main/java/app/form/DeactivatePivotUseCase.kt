package app.form

import app.base.AppDispatchers
import app.event.Result
import app.repository.RecordRepo
import com.caltedor.android.base.SuspendOperation
import kotlinx.coroutines.withContext

class DeactivatePivotUseCase(
    private val recordRepo: RecordRepo
) : SuspendOperation<String, Result<Boolean>>() {

    /**
     * Runs the deactivation on the IO dispatcher and returns the repository's result unchanged.
     */
    override suspend fun execute(pivotId: String): Result<Boolean> {
        return withContext(AppDispatchers.ioDispatcher) {
            recordRepo.deactivatePivot(pivotId)
        }
    }
}
