/*
 * Returns a fixed maximum upload size.
 */
package app.upload2

import app.base.AppDispatchers
import com.caltedor.android.base.SuspendOperation
import dagger.hilt.android.scopes.FragmentScoped
import javax.inject.Inject
import kotlinx.coroutines.withContext

// maximum file size is in bytes
@FragmentScoped
class GetMaximumFileSize @Inject constructor() : SuspendOperation<Any, Int>() {

    override suspend fun execute(param: Any): Int {
        return withContext(AppDispatchers.ioDispatcher){
            // Constant value; the param is never read, so callers may pass anything.
            20971520
        }
    }
}
