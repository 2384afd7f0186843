package app.clientdetails

import androidx.appcompat.app.AlertDialog
import com.caltedor.android.R

/**
 * Offers camera, gallery or removal for the company logo; the choice goes to the fragment's
 * ImagePickerCallbacks.
 */
internal fun CompanyInformationFragment.showPickerDialog() {
    val options = arrayOf(getString(R.string.camera_title), getString(R.string.gallery_title), getString(R.string.delete))
    AlertDialog.Builder(requireContext())
        .setItems(options) { _, which ->
            when (which) {
                0 -> openCameraCapture()
                1 -> openGalleryPicker()
                else -> onImageCleared()
            }
        }
        .show()
}
