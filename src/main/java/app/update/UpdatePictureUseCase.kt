/*
 * Suspend use case that switches to the IO dispatcher and returns the result of
 * FileRepository.updateDisplayPicture for the given params; any exception the repository throws
 * propagates to the caller.
 */
package app.update

import app.base.AppDispatchers
import app.repository.FileRepository
import com.caltedor.android.base.SuspendOperation
import com.caltedor.android.model.ApiResponse
import com.caltedor.android.model.ParamsUpdatePicture
import kotlinx.coroutines.withContext

class UpdatePictureUseCase(private val repository: FileRepository): SuspendOperation<ParamsUpdatePicture, ApiResponse<ParamsUpdatePicture>>(){
    override suspend fun execute(params: ParamsUpdatePicture): ApiResponse<ParamsUpdatePicture> = withContext(AppDispatchers.ioDispatcher){  repository.updateDisplayPicture(params)}
}
