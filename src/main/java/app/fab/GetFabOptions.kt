/*
 * Returns a new list of three LocalFabOption entries, for upload from camera, gallery and file in
 * that order, built on the default dispatcher; all three share the ic_add icon, and the parameter
 * is ignored.
 */
package app.fab

import app.base.AppDispatchers
import com.caltedor.android.R
import com.caltedor.android.base.SuspendOperation
import com.caltedor.android.model.FabOption
import com.caltedor.android.model.LocalFabOption
import kotlinx.coroutines.withContext

class GetFabOptions : SuspendOperation<Any?, ArrayList<FabOption>>() {

    override suspend fun execute(param: Any?): ArrayList<FabOption> {
        return withContext(AppDispatchers.defaultDispatcher) {
            val list = ArrayList<FabOption>()
            list.add(LocalFabOption(R.string.upload_from_camera, R.drawable.ic_add, 6))
            list.add(LocalFabOption(R.string.upload_from_gallery, R.drawable.ic_add, 7))
            list.add(LocalFabOption(R.string.upload_from_file, R.drawable.ic_add, 9))
            list
        }
    }
}
