/*
 * Fetches thumbnail info for the given input string on the default dispatcher. The outcome comes
 * back as a Result: a SuccessResult holding the repository's value, or an ErrorResult with the
 * caught exception.
 */
package thumbnail

import app.base.AppDispatchers
import com.caltedor.android.base.SuspendOperation
import app.event.ErrorResult
import app.event.Result
import app.event.SuccessResult
import app.thumbnail.ThumbnailRepo
import com.caltedor.android.model.thumbnail.ThumbnailInfo
import kotlinx.coroutines.withContext

class ThumbnailInfoUseCase(
    private val thumbnailRepo: ThumbnailRepo
) : SuspendOperation<String,Result<ThumbnailInfo>>() {

    override suspend fun execute(input: String): Result<ThumbnailInfo> {
        return withContext(AppDispatchers.defaultDispatcher) {
            try {
                SuccessResult(
                    thumbnailRepo.fetchThumbnailInfo(input)
                )
            } catch (e: Exception) {

                // Only Exception subclasses are turned into an ErrorResult; other Throwables
                // propagate.
                ErrorResult(e)
            }
        }
    }

}
