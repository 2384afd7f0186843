package app.addedit

import kotlinx.coroutines.CoroutineScope
import com.caltedor.android.model.FaceData
import utils.Base64Utils

/**
 * Stores the face photo of the fragment's current photo type in the view model's biometric data:
 * the cropped photo as Base64 text, the photo's file as its path. Without a cropped photo the
 * stored face of that type is dropped.
 */
class SaveSingleFace(
    private val cropFilePath: String?,
    private val fragment: FaceLinkFragment,
    private val filePath: String?
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val faces = fragment.viewModel.biometricData.faceImages
        if (cropFilePath.isNullOrEmpty()) {
            faces.remove(fragment.photoType)
            return
        }
        val face = FaceData(
            source = SOURCES.getOrElse(fragment.photoType) { "AUTO" },
            base64String = Base64Utils.encode(cropFilePath),
            details = null
        )
        face.path = filePath ?: cropFilePath
        faces[fragment.photoType] = face
    }

    companion object {
        // Photo types 1 to 3 are the front, left and right photos, as the face camera names them.
        private val SOURCES = listOf("AUTO", "FRONT", "LEFT", "RIGHT")
    }
}
