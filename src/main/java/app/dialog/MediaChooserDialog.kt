/*
 * A bottom sheet with two options, each opening a capture or gallery activity for a result;
 * onActivityResult turns the returned intent into a list of paths, passes it to callback and
 * closes the sheet.
 */
package app.dialog

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.caltedor.android.R
import com.caltedor.android.view.capture.CaptureActivity
import com.caltedor.android.view.capture.GalleryActivity
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Lets the user take a photo or pick images from the gallery, and hands the file paths to
 * [callback].
 */
class MediaChooserDialog : BottomSheetDialogFragment() {

    /**
     * Set by the caller; when it is null, the picked paths are dropped, yet the sheet still
     * closes.
     */
    var callback: ChooserCallback? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_media_chooser, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.cameraOption).setOnClickListener {
            startActivityForResult(Intent(requireContext(), CaptureActivity::class.java), REQUEST_CAMERA)
        }
        view.findViewById<View>(R.id.galleryOption).setOnClickListener {
            startActivityForResult(Intent(requireContext(), GalleryActivity::class.java), REQUEST_GALLERY)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A canceled pick or a missing intent leaves the sheet open.
        if (resultCode != Activity.RESULT_OK || data == null) return
        val paths = when (requestCode) {
            // The camera returns one path under the "_data" extra, which is wrapped into a
            // one-item list; the gallery returns a whole list.
            REQUEST_CAMERA -> data.getStringExtra("_data")?.let { arrayListOf(it) }
            REQUEST_GALLERY -> data.getStringArrayListExtra(GalleryActivity.EXTRA_RESULT_PATHS)
            else -> null
        }
        // An empty or missing list also keeps the sheet open.
        if (!paths.isNullOrEmpty()) {
            callback?.deliverResult(ChooserResult.PathsResult(paths))
            dismiss()
        }
    }

    companion object {
        /**
         * Request codes that tell the two activity results apart in onActivityResult.
         */
        private const val REQUEST_CAMERA = 5101
        private const val REQUEST_GALLERY = 5102
    }
}
