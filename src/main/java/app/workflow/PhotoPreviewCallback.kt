package app.workflow

import android.content.Context
import app.mapmarker.StringListCallback
import com.caltedor.android.view.capture.PhotoListPreviewActivity

/**
 * Photo preview callback for multi-image selection.
 * Opens PhotoListPreviewActivity when enabled, otherwise runs the fallback.
 */
class PhotoPreviewCallback(
    private val enabled: Boolean,
    private val context: Context,
    private val onFallback: () -> Unit
) : StringListCallback {

    /**
     * The whole list and the tapped URL are both passed, so the preview can open on the selected
     * photo and still page through the rest.
     */
    override fun onItemsSelected(photoUrlList: ArrayList<String>, selectedUrl: String) {
        if (enabled) {
            PhotoListPreviewActivity.start(context, photoUrlList, selectedUrl, true)
        } else {
            onFallback()
        }
    }
}
