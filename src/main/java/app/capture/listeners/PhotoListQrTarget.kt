/*
 * Glide target for the photo list preview screen that shares a QR bitmap once Glide finishes
 * loading it. The bitmap goes straight to ShareUtils.shareBitmap under a freshly generated name
 * ending in _QR.
 */
package app.capture.listeners

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import app.util.NameGenerator
import app.workflow.ShareUtils
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.caltedor.android.view.capture.PhotoListPreviewActivity

class PhotoListQrTarget(private val activity: PhotoListPreviewActivity) : CustomTarget<Bitmap>() {
    /**
     * The bitmap is not kept by this target, so clearing has nothing to release.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
    }

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {

        ShareUtils.shareBitmap(
            activity,
            resource, NameGenerator.getInstance().generateName() + "_QR", null
        )
    }
}
