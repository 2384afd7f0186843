/*
 * Reports whether the file behind a Uri is at least the size returned by GetMaximumFileSize. The
 * file size is read on the IO dispatcher.
 */
package app.upload2

import android.content.Context
import android.net.Uri
import app.base.AppDispatchers
import app.form.FieldUtils
import com.caltedor.android.base.SuspendOperation
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.android.scopes.FragmentScoped
import javax.inject.Inject
import kotlinx.coroutines.withContext

@FragmentScoped
class CheckMaximumFileSizeExceeded @Inject constructor(
    @ApplicationContext val context: Context, val getMaximumFileSize:GetMaximumFileSize
) : SuspendOperation<Uri, Boolean>() {
   // return true if provided file size exceeds maximum limit , false otherwise
    override suspend fun execute(uri:Uri): Boolean {
        return withContext(AppDispatchers.ioDispatcher){
            // Uses >=, so a file exactly at the limit counts as exceeded. The Any() argument is
            // ignored by GetMaximumFileSize.
            FieldUtils.getFileSizeKb(uri,context) >= getMaximumFileSize.execute(Any())
        }
    }
}
