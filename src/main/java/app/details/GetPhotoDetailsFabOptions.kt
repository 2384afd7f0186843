/*
 * Builds a fixed list of three floating action button options for photo details: camera, gallery
 * and repository, each with a title string, an icon and an integer argument.
 */
package app.details

import app.base.AppDispatchers
import com.caltedor.android.R
import com.caltedor.android.base.SuspendOperation
import com.caltedor.android.model.FabOption
import com.caltedor.android.model.LocalFabOption
import kotlinx.coroutines.withContext

class GetPhotoDetailsFabOptions : SuspendOperation<Any, ArrayList<FabOption>>() {

    /**
     * The param is ignored, and a new list is built on each call on the default dispatcher.
     */
    override suspend fun execute(param: Any) = withContext(AppDispatchers.defaultDispatcher) {
        ArrayList<FabOption>().apply {
            // Insertion order is kept, so camera comes first, then gallery, then repository.
            add(LocalFabOption(R.string.camera_title, R.drawable.camera_new, 6))
            add(LocalFabOption(R.string.gallery_title, R.drawable.gallery, 7))
            add(LocalFabOption(R.string.repository_title, R.drawable.upload_file_vector, 8))
        }
    }

}
