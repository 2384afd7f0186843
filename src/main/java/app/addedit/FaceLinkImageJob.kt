/*
 * Shows the photo stored under the fragment's current photoType in the image view, then saves that
 * face on the IO dispatcher. Glide loads the file without disk caching and falls back to the
 * placeholder resource if the load fails or there is no path.
 */
package app.addedit

import android.net.Uri
import androidx.appcompat.widget.AppCompatImageView
import app.base.AppDispatchers
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class FaceLinkImageJob(
    private val filePaths: HashMap<Int, String>?,
    private val fragment: FaceLinkFragment,
    private val croppedPaths: HashMap<Int, String>?,
    private val imageView: AppCompatImageView,
    private val placeholderRes: Int
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val filePath = filePaths?.get(fragment.photoType)

        val cropFilePath = croppedPaths?.get(fragment.photoType)

        // The check covers three cases: a null map, a missing key and an empty path.
        if (!filePath.isNullOrEmpty()) {
            Glide.with(imageView)
                .load(Uri.fromFile(File(filePath)))
                .apply(
                    RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .error(placeholderRes)
                )
                .into(imageView)
        } else {
            imageView.setImageResource(placeholderRes)
        }
        // The save runs on every call, even with no path, and gets both nullable paths unchanged.
        withContext(AppDispatchers.ioDispatcher) {
            SaveSingleFace(cropFilePath, fragment, filePath).invoke(this)
        }
    }
}
