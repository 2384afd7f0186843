package facedetection

import camera.FaceFrame
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FrameProcessor(private val fragment: FaceDetectionFragment, private val frame: FaceFrame) {

    suspend operator fun invoke() {
        // Frame work runs on the Default dispatcher; the caller resumes only after it completes.
        withContext(Dispatchers.Default, ProcessFrameCoroutine(frame, fragment.viewModel))
    }
}
