/*
 * Deletes a cloud file by its string input through FileRepository and wraps the outcome in a
 * Result.
 */
package app.upload2

import app.base.AppDispatchers
import app.delete.ErrorReporter
import app.event.Result
import app.event.SuccessResult
import app.repository.FileRepository
import com.caltedor.android.base.SuspendOperation
import javax.inject.Inject
import kotlinx.coroutines.withContext

class DeleteCloudFile @Inject constructor(
    val fileRepository: FileRepository) : SuspendOperation<String, Result<Boolean>>() {

    override suspend fun execute(input: String): Result<Boolean> {
        return withContext(AppDispatchers.ioDispatcher) {
            try {
                SuccessResult(fileRepository.deleteCloudFile(input))
            } catch (ex: Exception) {
                // Exceptions are not rethrown. They are reported and returned as the wrapped
                // Result, so callers must inspect the result.
                ErrorReporter.reportAndWrap("DeleteCloudFile", ex, ex)
            }
        }
    }
}
