package facedetection

import com.otaliastudios.cameraview.frame.Frame
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FrameProcessor(private val fragment: FaceDetectionFragment, private val frame: Frame) {

    suspend operator fun invoke() {
        // Frame work runs on the Default dispatcher; the caller resumes only after it completes.
        withContext(Dispatchers.Default) { processFrame(frame, fragment.viewModel) }
    }
}
