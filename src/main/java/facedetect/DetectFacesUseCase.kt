/*
 * Runs face detection on one raw camera frame off the main thread and suspends until the detector
 * reports back. The frame is wrapped as an NV21 image and handed to the detector. The coroutine
 * then resumes through SuccessForwarder with a DetectionSuccess or through FailureForwarder with a
 * DetectionFailure.
 */
package facedetect

import android.graphics.ImageFormat
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import base.UseCase
import app.common.result.DetectionResult
import com.google.mlkit.vision.common.InputImage
import face.FaceContour
import face.FaceDetector

class DetectFacesUseCase(
    val detector: FaceDetector
) : UseCase<DetectFacesParams, DetectionResult<List<FaceContour>>>() {

    override suspend fun execute(input: DetectFacesParams): DetectionResult<List<FaceContour>> =
        withContext(Dispatchers.Default) {
            val image = InputImage.fromByteArray(
                input.data,
                input.frameWidth,
                input.frameHeight,
                input.frameRotation,
                ImageFormat.NV21
            )

            // The listeners resume this suspended call, which turns the callback result into a
            // plain return value.
            suspendCoroutine { continuation ->
                detector.process(image)
                    .addOnSuccessListener(SuccessForwarder<List<FaceContour>>(continuation))
                    .addOnFailureListener(FailureForwarder(continuation))
            }
        }

}
